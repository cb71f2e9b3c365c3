package datastore

import android.content.Context
import android.os.Process
import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.emptyPreferences

// CORRUPTION HANDLER AND MIGRATION PRODUCER FOR THE PREFERENCES STORE
class DataStoreCallback(
    val owner: DataStoreProvider, val tag: Int
) : (Any?) -> Any? {
    // DISPATCH HANDLER AND PRODUCER
    override fun invoke(input: Any?): Any? {
        // TAG 0 IS THE CORRUPTION HANDLER. ANY OTHER TAG FALLS THROUGH TO THE MIGRATION PRODUCER,
        // SO THE INPUT MUST THEN BE A CONTEXT.
        when (tag) {
            0 -> { // EXECUTE CORRUPTION RECOVERY
                Log.w(
                    DataStoreProvider::class.simpleName,
                    "CorruptionException in ${owner.fileName} DataStore running in process ${Process.myPid()}",
                    input as CorruptionException
                )
                // ALL STORED VALUES ARE DROPPED, SO READS CONTINUE INSTEAD OF FAILING.
                return emptyPreferences()
            }
        }

        // PRODUCE SHARED PREFERENCES MIGRATION
        val context = input as Context
        return listOf(SharedPreferencesMigration(context, owner.fileName))
    }
}
