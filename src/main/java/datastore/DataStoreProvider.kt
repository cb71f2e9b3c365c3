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
     * THE CASTS ONLY ERASE TYPES. TAG 0 MUST STAY THE CORRUPTION HANDLER AND TAG 1 THE MIGRATION
     * PRODUCER TO MATCH DATASTORECALLBACK.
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
        // BLOCKS THE CALLING THREAD UNTIL THE EDIT IS WRITTEN, SO A CALL ON THE MAIN THREAD STALLS
        // IT FOR THE DISK WRITE.
        runBlocking {
            store.edit(
                transform = { currentPreferences ->
                    transform.invoke(currentPreferences)
                }
            )
        }
    }
}
