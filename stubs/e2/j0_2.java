// Stand-in for a shrunk media event dispatcher; the player's listeners implement it.
package e2;

import java.io.IOException;

public abstract class j0_2
{
    public abstract void g(u_2 loadEvent, int dataType, IOException error, boolean canceled);

    public abstract void d(u_2 loadEvent, int dataType);
}
