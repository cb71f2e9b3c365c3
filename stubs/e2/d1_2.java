// Stand-in for a shrunk sample queue: f hears of upstream format changes, g is the largest queued
// sample time (0 while empty).
package e2;

public final class d1_2
{
    public c1_2 f;
    public long g;

    public d1_2(o5.k allocator, Object drmSessionManager, Object drmEventDispatcher)
    {
    }
}
