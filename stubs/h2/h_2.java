// Stand-in for a shrunk track info: renderer, group, track index, parameters and format support.
package h2;

public final class h_2
{
    public final int a;
    public final h1.u0_2 b;
    public final int c;
    public final k d;
    public final int e;

    public h_2(int rendererIndex, h1.u0_2 group, int trackIndex, k params, int support)
    {
        a = rendererIndex;
        b = group;
        c = trackIndex;
        d = params;
        e = support;
    }
}
