package datastore

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.runBlocking

class DataStoreProvider(
    context: Context, val fileName: String
) {
    val localState: ThreadLocal<Any?> = ThreadLocal()

    /**
     * The casts only erase types. Tag 0 must stay the corruption handler and tag 1 the migration
     * producer to match DataStoreCallback.
     */
    @Suppress("UNCHECKED_CAST")
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = fileName,
        corruptionHandler = ReplaceFileCorruptionHandler(
            DataStoreCallback(owner = this, tag = 0) as (CorruptionException) -> Preferences
        ),
        produceMigrations = DataStoreCallback(this, 1) as (Context) -> List<DataMigration<Preferences>>
    )

    val store: DataStore<Preferences> = context.dataStore

    fun updateData(transform: (MutablePreferences) -> Unit) {
        // Blocks the calling thread until the edit is written, so a call on the main thread stalls
        // it for the disk write.
        runBlocking {
            store.edit(
                transform = { currentPreferences ->
                    transform.invoke(currentPreferences)
                }
            )
        }
    }
}
