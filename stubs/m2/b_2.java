// Stand-in for a shrunk SEI reader: hands the unread SEI bytes to each caption output.
package m2;

import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;

public final class b_2
{
    public static void f(long timeUs, k1.u_2 data, List<BiConsumer<Long, byte[]>> outputs)
    {
        byte[] sei = Arrays.copyOfRange(data.a, data.b, data.a.length);
        data.b = data.a.length;
        for (BiConsumer<Long, byte[]> output : outputs)
        {
            output.accept(timeUs, sei);
        }
    }
}
