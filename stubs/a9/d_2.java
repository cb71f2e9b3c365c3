// Stand-in for a shrunk string helper.
package a9;

public final class d_2
{
    public static String m(String prefix, int a, int b, String separator)
    {
        return prefix + a + separator + b;
    }
}
