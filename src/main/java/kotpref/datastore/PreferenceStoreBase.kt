package kotpref.datastore

import kotlin.properties.ReadWriteProperty

/**
 * A [KotStoreModel] named by [getStoreName], whose fields are declared default first:
 * `intPref(0, key, backup = true)`. [backup] marks a field for the account backup; the store
 * keeps every field the same way.
 */
abstract class PreferenceStoreBase : KotStoreModel() {

    abstract fun getStoreName(): String

    override val kotprefName: String
        get() = getStoreName()

    protected fun booleanPref(default: Boolean, key: String, backup: Boolean = false): ReadWriteProperty<KotStoreModel, Boolean> =
        booleanPref(key, default)

    protected fun intPref(default: Int, key: String, backup: Boolean = false): ReadWriteProperty<KotStoreModel, Int> =
        intPref(key, default)

    protected fun stringPref(default: String, key: String, backup: Boolean, sync: Boolean = syncByDefault): ReadWriteProperty<KotStoreModel, String> =
        stringPref(key, default, sync)
}
