// Stand-in for a shrunk library class that serves both as a media buffer allocator and as the
// upload scheduler of the event store; the device's job scheduler is not rebuilt, a request is logged.
package o5;

import android.util.Log;

public class k
{
    public void I(y4.i_2 context, int attempt, boolean force)
    {
        Log.d("Uploader", "Scheduling upload for " + context.a + " attempt " + attempt + (force ? " (forced)" : ""));
    }
}
