// Stand-in for a shrunk DASH media source as its time sync sees it. The manifest side is the
// host's: z (load canceled), A (time resolution failed) and B (refresh the timeline).
package r1;

import java.io.IOException;

public abstract class g_2
{
    public final e2.j0_2 B;
    public final Object x = new Object();
    public long V;

    protected g_2(e2.j0_2 eventDispatcher)
    {
        this.B = eventDispatcher;
    }

    public abstract void z(i2.q_2 loadable, long elapsedMs, long durationMs);

    public abstract void A(IOException error);

    public abstract void B(boolean manifestLoaded);
}
