// Stand-in for a shrunk DASH media source as its time sync sees it. The manifest side is the
// player's and not rebuilt: z (load canceled), A (time resolution failed) and B (refresh) log.
package r1;

import android.util.Log;

import java.io.IOException;

public class g_2
{
    public final e2.j0_2 B;
    public final Object x = new Object();
    public long V;

    public g_2(e2.j0_2 eventDispatcher)
    {
        this.B = eventDispatcher;
    }

    public void z(i2.q_2 loadable, long elapsedMs, long durationMs)
    {
        Log.d("DashMediaSource", "Time load canceled: " + loadable.b.a);
    }

    public void A(IOException error)
    {
        Log.e("DashMediaSource", "Time resolution failed", error);
    }

    public void B(boolean manifestLoaded)
    {
        Log.d("DashMediaSource", "Refresh with elapsed offset " + V);
    }
}
