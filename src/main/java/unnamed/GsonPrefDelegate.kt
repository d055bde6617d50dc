package unnamed

import com.chibatching.kotpref.KotprefModel
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A Kotpref property stored as JSON under the given key; reads give the default when nothing
 * (or nothing readable) is stored. Each read gives a fresh object, so a caller may change what it
 * read and still compare it with a second read of what is stored.
 */
class GsonPrefDelegate<T : Any>(
    private val type: Type,
    private val default: T?,
    private val key: String,
    private val commitByDefault: Boolean,
    private val syncToDisk: Boolean
) : ReadWriteProperty<KotprefModel, T?> {
    private val gson = Gson()
    private fun copyOfDefault(): T? = default?.let { gson.fromJson<T>(gson.toJson(it, type), type) }
    override fun getValue(thisRef: KotprefModel, property: KProperty<*>): T? {
        val json = thisRef.preferences.getString(key, null)
        return if (json == null) copyOfDefault() else try {
            gson.fromJson<T>(json, type)
        } catch (e: RuntimeException) {
            copyOfDefault()
        }
    }

    override fun setValue(thisRef: KotprefModel, property: KProperty<*>, value: T?) {
        val editor = thisRef.preferences.edit().putString(key, if (value == null) null else gson.toJson(value, type))
        if (commitByDefault || syncToDisk) editor.commit() else editor.apply()
    }
}
