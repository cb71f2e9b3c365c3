// Stand-in for a shrunk subtitle cue group: a cues, b start, c duration, d end (all in us).
package j3;

import java.util.List;

public final class a_2
{
    public final List<String> a;
    public final long b;
    public final long c;
    public final long d;

    public a_2(List<String> cues, long startUs, long durationUs)
    {
        a = cues;
        b = startUs;
        c = durationUs;
        d = startUs + durationUs;
    }
}
