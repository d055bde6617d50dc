package unnamed

import com.chibatching.kotpref.KotprefModel
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A Kotpref property stored as JSON under the given key; reads give the default when nothing
 * (or nothing readable) is stored.
 */
class GsonPrefDelegate<T : Any>(
    private val type: Type,
    private val default: T?,
    private val key: String,
    private val commitByDefault: Boolean,
    private val cache: Boolean
) : ReadWriteProperty<KotprefModel, T?> {
    private val gson = Gson()
    private var cached: T? = null
    private var loaded = false

    override fun getValue(thisRef: KotprefModel, property: KProperty<*>): T? {
        if (cache && loaded) return cached
        val json = thisRef.preferences.getString(key, null)
        val value: T? = if (json == null) default else try {
            gson.fromJson<T>(json, type)
        } catch (e: RuntimeException) {
            default
        }
        cached = value
        loaded = true
        return value
    }

    override fun setValue(thisRef: KotprefModel, property: KProperty<*>, value: T?) {
        cached = value
        loaded = true
        val editor = thisRef.preferences.edit().putString(key, if (value == null) null else gson.toJson(value, type))
        if (commitByDefault) editor.commit() else editor.apply()
    }
}
