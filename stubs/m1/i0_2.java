// Stand-in for a shrunk counting data source wrapper: bytes read, last uri and response headers.
package m1;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class i0_2
{
    public long b;
    public Uri c;
    public Map<String, List<String>> d = Collections.emptyMap();
}
