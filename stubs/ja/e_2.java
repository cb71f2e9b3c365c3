// Stand-in for a shrunk auth plugin; t its shared registry.
package ja;

import java.util.HashMap;

public final class e_2
{
    public static final HashMap<String, Object> t = new HashMap<>();
}
