// Stand-in for a shrunk utility class: builds a loader thread name.
package k1;

public final class d_2
{
    public static String g(int id, String prefix)
    {
        return prefix + id;
    }
}
