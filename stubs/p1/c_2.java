// Stand-in for a shrunk null-check helper.
package p1;

public final class c_2
{
    public static void h(String message)
    {
        throw new IllegalStateException(message);
    }
}
