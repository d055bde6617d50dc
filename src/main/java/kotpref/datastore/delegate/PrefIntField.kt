/*
 * Reads come from the model's readIntData, which falls back to the given default. Writes wait for
 * the DataStore edit before returning.
 */
package kotpref.datastore.delegate

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.runBlocking
import kotpref.datastore.KotStoreModel
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A Int property kept under [key] in its model's DataStore; with [sync], the write time goes to key + "__udt". */
class PrefIntField(
    private val key: String,
    private val default: Int,
    private val sync: Boolean
) : ReadWriteProperty<KotStoreModel, Int> {

    override fun getValue(thisRef: KotStoreModel, property: KProperty<*>): Int =
        thisRef.readIntData(key, default)

    /**
     * runBlocking holds the calling thread until the edit is saved, so setting on the main thread
     * stalls it until then.
     */
    override fun setValue(thisRef: KotStoreModel, property: KProperty<*>, value: Int) {
        runBlocking {
            thisRef.dataStore.edit { preferences ->
                preferences[intPreferencesKey(key)] = value
                if (sync) {
                    // Stored in the same edit as the value, so both change together. For key
                    // "count" the time goes to "count__udt".
                    preferences[longPreferencesKey(key + "__udt")] = System.currentTimeMillis()
                }
            }
        }
    }
}
