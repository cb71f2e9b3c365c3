// Stand-in for a shrunk transport context: the backend, extras and priority an event is sent with.
package y4;

public final class i_2
{
    public final String a;
    public final byte[] b;
    public final int c;

    public i_2(String backendName, byte[] extras, int priority)
    {
        this.a = backendName;
        this.b = extras;
        this.c = priority;
    }
}
