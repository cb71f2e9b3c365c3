// Stand-in for a shrunk precondition helper.
package y5;

public final class a_2
{
    public static void t(boolean state)
    {
        if (!state)
        {
            throw new IllegalStateException();
        }
    }
}
