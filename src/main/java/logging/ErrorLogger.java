/*
 * Logs an exception at error level under tag ErrorLogger, stack trace included.
 */
package logging;

import android.util.Log;

public final class ErrorLogger
{
    public static void log(Exception e)
    {
        Log.e("ErrorLogger", e.getMessage(), e);
    }
}
