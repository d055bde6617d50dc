package kotpref.datastore

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.runBlocking
import kotlin.properties.ReadWriteProperty

/**
 * A [KotStoreModel] named by [getStoreName] (or [cacheName]), whose fields are declared default first:
 * `intPref(0, key, backup = true)`. [backup] marks a field for the account backup; the store
 * keeps every field the same way.
 */
abstract class PreferenceStoreBase : KotStoreModel() {

    /** The store's name; stores that name it by [cacheName] keep this default. */
    open fun getStoreName(): String = cacheName

    open val cacheName: String
        get() = ""

    override val kotprefName: String
        get() = getStoreName()

    /** The string stored under [key], "" when there is none. */
    fun getString(key: String): String = readStringData(key, "")

    fun putString(key: String, value: String) {
        runBlocking { dataStore.edit { it[stringPreferencesKey(key)] = value } }
    }

    fun putLong(key: String, value: Long) = saveSyncLongData(key, value, false)

    protected fun booleanPref(default: Boolean, key: String, backup: Boolean = false): ReadWriteProperty<KotStoreModel, Boolean> =
        booleanPref(key, default)

    protected fun intPref(default: Int, key: String, backup: Boolean = false): ReadWriteProperty<KotStoreModel, Int> =
        intPref(key, default)

    protected fun stringPref(default: String, key: String, backup: Boolean, sync: Boolean = syncByDefault): ReadWriteProperty<KotStoreModel, String> =
        stringPref(key, default, sync)
}
