/*
 * Reads come from the model's readLongData, which falls back to the given default. Writes wait for
 * the DataStore edit before returning.
 */
package kotpref.datastore.delegate

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.runBlocking
import kotpref.datastore.KotStoreModel
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A Long property kept under [key] in its model's DataStore; with [sync], the write time goes to key + "__udt". */
class PrefLongField(
    private val key: String,
    private val default: Long,
    private val sync: Boolean
) : ReadWriteProperty<KotStoreModel, Long> {

    override fun getValue(thisRef: KotStoreModel, property: KProperty<*>): Long =
        thisRef.readLongData(key, default)

    /**
     * runBlocking holds the calling thread until the edit is saved, so a main-thread set stalls it
     * until then.
     */
    override fun setValue(thisRef: KotStoreModel, property: KProperty<*>, value: Long) {
        runBlocking {
            thisRef.dataStore.edit { preferences ->
                preferences[longPreferencesKey(key)] = value
                if (sync) {
                    // Same edit as the value, under the distinct key ending "__udt", so the
                    // value's own long entry stays untouched.
                    preferences[longPreferencesKey(key + "__udt")] = System.currentTimeMillis()
                }
            }
        }
    }
}
