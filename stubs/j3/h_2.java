// Stand-in for a shrunk subtitle sample writer: c the kept samples, j the seek time, f writes one out.
package j3;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public final class h_2
{
    public final ArrayList<g_2> c = new ArrayList<>();
    public long j = -9223372036854775807L;
    private final ByteArrayOutputStream output;

    public h_2(ByteArrayOutputStream output)
    {
        this.output = output;
    }

    public void f(g_2 sample)
    {
        output.write(sample.b, 0, sample.b.length);
    }
}
