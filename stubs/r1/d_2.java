// Stand-in for a shrunk SNTP time sync of a DASH source: on success the source takes the clock offset.
package r1;

public final class d_2
{
    public final g_2 a;

    public d_2(g_2 source)
    {
        this.a = source;
    }

    public void b()
    {
        synchronized (j2.b_2.b)
        {
            a.V = j2.b_2.d;
        }
        a.B(true);
    }
}
