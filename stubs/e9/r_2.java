// Stand-in for a shrunk event-store query; kind 3, the only one used, loads every stored transport context.
package e9;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public final class r_2
{
    public r_2(int kind)
    {
    }

    public Object a(SQLiteDatabase db)
    {
        ArrayList<y4.i_2> contexts = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT backend_name, extras, priority FROM transport_contexts", null))
        {
            while (cursor.moveToNext())
            {
                contexts.add(new y4.i_2(cursor.getString(0), cursor.getBlob(1), cursor.getInt(2)));
            }
        }
        return contexts;
    }
}
