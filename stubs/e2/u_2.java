// Stand-in for a shrunk load event record (the uri and bytes of a load); b hands out load task ids.
package e2;

import android.net.Uri;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class u_2
{
    public static final AtomicLong b = new AtomicLong();
    public final Uri d;
    public final long h;

    public u_2(m1.k dataSpec, Uri uri, Map headers, long elapsedMs, long durationMs, long bytes)
    {
        this.d = uri;
        this.h = bytes;
    }
}
