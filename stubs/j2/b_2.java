// Stand-in for a shrunk SNTP client's shared state: b the lock, c whether the clock is known,
// d its offset to elapsed realtime (ms). No time server is asked here.
package j2;

public final class b_2
{
    public static final Object b = new Object();
    public static boolean c;
    public static long d;
}
