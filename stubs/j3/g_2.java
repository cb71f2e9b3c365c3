// Stand-in for a shrunk encoded subtitle sample: a time (us), b the encoded cues.
package j3;

public final class g_2
{
    public final long a;
    public final byte[] b;

    public g_2(long timeUs, byte[] data)
    {
        a = timeUs;
        b = data;
    }
}
