// Stand-in for a shrunk wakeful receiver helper: the wake locks held for intents, by id.
package e9;

import android.content.Intent;
import android.os.PowerManager;
import android.util.SparseArray;

public final class j0_2
{
    public static final SparseArray<PowerManager.WakeLock> a = new SparseArray<>();

    public static void c(Intent intent)
    {
        int id = intent.getIntExtra("wake_lock_id", 0);
        PowerManager.WakeLock lock = a.get(id);
        if (lock != null)
        {
            lock.release();
            a.remove(id);
        }
    }
}
