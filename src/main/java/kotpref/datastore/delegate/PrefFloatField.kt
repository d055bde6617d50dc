/*
 * Reads come from the model's readFloatData, which falls back to the given default. Writes wait
 * for the DataStore edit before returning.
 */
package kotpref.datastore.delegate

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.runBlocking
import kotpref.datastore.KotStoreModel
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A Float property kept under [key] in its model's DataStore; with [sync], the write time goes to key + "__udt". */
class PrefFloatField(
    private val key: String,
    private val default: Float,
    private val sync: Boolean
) : ReadWriteProperty<KotStoreModel, Float> {

    override fun getValue(thisRef: KotStoreModel, property: KProperty<*>): Float =
        thisRef.readFloatData(key, default)

    /**
     * runBlocking holds the calling thread until the edit is saved, so a set on the main thread
     * stalls it until then.
     */
    override fun setValue(thisRef: KotStoreModel, property: KProperty<*>, value: Float) {
        runBlocking {
            thisRef.dataStore.edit { preferences ->
                preferences[floatPreferencesKey(key)] = value
                if (sync) {
                    // Written in the same edit as the value, so both change together. For key
                    // "weight" the time goes to "weight__udt".
                    preferences[longPreferencesKey(key + "__udt")] = System.currentTimeMillis()
                }
            }
        }
    }
}
