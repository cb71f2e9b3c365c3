// Stand-in for a shrunk load event record: the uri and bytes of a load.
package e2;

import android.net.Uri;

import java.util.Map;

public final class u_2
{
    public final Uri d;
    public final long h;

    public u_2(m1.k dataSpec, Uri uri, Map headers, long elapsedMs, long durationMs, long bytes)
    {
        this.d = uri;
        this.h = bytes;
    }
}
