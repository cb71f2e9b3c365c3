// Stand-in for a shrunk media track group; a is its track count.
package h1;

public final class u0_2
{
    public final int a;

    public u0_2(int length)
    {
        a = length;
    }
}
