// Stand-in for a shrunk media extractor; L its caption outputs (time in us, SEI bytes).
package g3;

import java.util.ArrayList;
import java.util.function.BiConsumer;

public final class n_2
{
    public final ArrayList<BiConsumer<Long, byte[]>> L = new ArrayList<>();
}
