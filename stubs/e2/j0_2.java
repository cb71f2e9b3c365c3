// Stand-in for a shrunk media event dispatcher; the player's listeners are not rebuilt, events are logged.
package e2;

import android.util.Log;

import java.io.IOException;

public class j0_2
{
    public void g(u_2 loadEvent, int dataType, IOException error, boolean canceled)
    {
        Log.w("MediaEvents", "Load error " + dataType + " " + loadEvent.d, error);
    }

    public void d(u_2 loadEvent, int dataType)
    {
        Log.d("MediaEvents", "Load completed " + dataType + " " + loadEvent.d + " " + loadEvent.h + " bytes");
    }
}
