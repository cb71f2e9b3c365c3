// Stand-in for a shrunk media loader, named after the thread its loads would run on; only its
// load-error actions are used here: d retries, e does not.
package i2;

public final class n_2
{
    public static final h_2 d = new h_2(true);
    public static final h_2 e = new h_2(false);

    public n_2(String threadName)
    {
    }
}
