// Stand-in for a shrunk event store: SQLite tables of dropped events, upload state and transport contexts.
package f5;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class f_2 extends SQLiteOpenHelper
{
    public interface Clock
    {
        long j();
    }

    public Clock b = System::currentTimeMillis;

    public f_2(Context context)
    {
        super(context, "events.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count INTEGER)");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER)");
        db.execSQL("INSERT INTO global_log_event_state VALUES (0)");
        db.execSQL("CREATE TABLE transport_contexts (backend_name TEXT, extras BLOB, priority INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
    }

    public SQLiteDatabase a()
    {
        return getWritableDatabase();
    }

    public Object c(e9.r_2 function)
    {
        SQLiteDatabase db = a();
        db.beginTransaction();
        try
        {
            Object result = function.a(db);
            db.setTransactionSuccessful();
            return result;
        }
        finally
        {
            db.endTransaction();
        }
    }
}
