// Stand-in for a shrunk receiver whose b is the pending source its caller waits on.
package e9;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class l0_2
{
    public final TaskCompletionSource<Object> b = new TaskCompletionSource<>();
}
