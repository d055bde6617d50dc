/*
 * Reads come from the model's readBooleanData, which falls back to the given default. Writes wait
 * for the DataStore edit before returning.
 */
package kotpref.datastore.delegate

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.runBlocking
import kotpref.datastore.KotStoreModel
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A Boolean property kept under [key] in its model's DataStore; with [sync], the write time goes to key + "__udt". */
class PrefBooleanField(
    private val key: String,
    private val default: Boolean,
    private val sync: Boolean
) : ReadWriteProperty<KotStoreModel, Boolean> {

    override fun getValue(thisRef: KotStoreModel, property: KProperty<*>): Boolean =
        thisRef.readBooleanData(key, default)

    /**
     * runBlocking holds the calling thread until the edit is saved, so a set on the main thread
     * stalls it until then.
     */
    override fun setValue(thisRef: KotStoreModel, property: KProperty<*>, value: Boolean) {
        runBlocking {
            thisRef.dataStore.edit { preferences ->
                preferences[booleanPreferencesKey(key)] = value
                if (sync) {
                    // Set in the same edit as the value, so both land together. For key "goal" the
                    // time goes to "goal__udt".
                    preferences[longPreferencesKey(key + "__udt")] = System.currentTimeMillis()
                }
            }
        }
    }
}
