// Stand-in for a shrunk media loader's load-error action: whether the failed load is retried.
package i2;

public final class h_2
{
    public final boolean a;

    h_2(boolean retry)
    {
        this.a = retry;
    }
}
