// Stand-in for a shrunk UDP data source exception; a is the reason (2001 failed, 2002 timed out).
package m1;

import java.io.IOException;

public final class z_2 extends IOException
{
    public final int a;

    public z_2(Throwable cause, int reason)
    {
        super(cause);
        this.a = reason;
    }
}
