/*
 * Checks DataStoreProvider against a Robolectric context. Existing SharedPreferences of the same
 * name are moved into the preferences DataStore on first read, and a store file that cannot be
 * parsed reads as empty and is replaced by the next write. read() blocks until the first
 * Preferences snapshot is emitted.
 */
package datastore

import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DataStoreProviderTest {
    private val context = RuntimeEnvironment.getApplication()
    private val name = stringPreferencesKey("name")
    private val age = intPreferencesKey("age")

    private fun read(provider: DataStoreProvider) = runBlocking { provider.store.data.first() }

    @Test
    fun migratesSharedPreferencesThenWrites() {
        // commit() writes synchronously, so the values exist before the provider is created and
        // can be migrated.
        context.getSharedPreferences("prefs", 0).edit().putString("name", "ann").putInt("age", 7).commit()
        val provider = DataStoreProvider(context, "prefs")
        assertEquals(listOf("ann", 7), read(provider).let { listOf(it[name], it[age]) })
        provider.updateData { it[age] = 8 }
        assertEquals(8, read(provider)[age])
    }

    @Test
    fun corruptFileReadsEmptyAndIsReplaced() {
        File(context.filesDir, "datastore").mkdirs()
        // The provider reads this file, named after the store with the preferences_pb suffix. Its
        // bytes do not parse, so the first read gives an empty map.
        File(context.filesDir, "datastore/bad.preferences_pb").writeBytes(byteArrayOf(-1, -1, -1, 7))
        val provider = DataStoreProvider(context, "bad")
        assertEquals(emptyMap<Any, Any>(), read(provider).asMap())
        provider.updateData { it[name] = "bo" }
        assertEquals("bo", read(provider)[name])
    }
}
