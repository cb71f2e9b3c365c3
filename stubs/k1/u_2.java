// Stand-in for a shrunk parsable byte array: the bytes and a read position.
package k1;

public final class u_2
{
    public final byte[] a;
    public int b;

    public u_2(byte[] data)
    {
        a = data;
    }
}
