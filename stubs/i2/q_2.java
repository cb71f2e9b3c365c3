// Stand-in for a shrunk parsing loadable: data spec, data type, the counting source it read
// through, and the parsed result.
package i2;

public final class q_2 implements k
{
    public final m1.k b;
    public final int c;
    public final m1.i0_2 d = new m1.i0_2();
    public volatile Object f;

    public q_2(m1.k dataSpec, int type)
    {
        this.b = dataSpec;
        this.c = type;
    }
}
