package datastore

import android.content.Context
import android.os.Process
import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.emptyPreferences

// Corruption handler and migration producer for the preferences store.
class DataStoreCallback(
    val owner: DataStoreProvider, val tag: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        // Tag 0 is the corruption handler. Any other tag falls through to the migration producer,
        // so the input must then be a Context.
        when (tag) {
            0 -> {
                Log.w(
                    DataStoreProvider::class.simpleName,
                    "CorruptionException in ${owner.fileName} DataStore running in process ${Process.myPid()}",
                    input as CorruptionException
                )
                // All stored values are dropped, so reads continue instead of failing.
                return emptyPreferences()
            }
        }

        val context = input as Context
        return listOf(SharedPreferencesMigration(context, owner.fileName))
    }
}
