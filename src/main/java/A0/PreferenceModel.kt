package A0

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A preferences model: each delegated property is one value of the preference file [fileName].
 * The file is opened with the application context (common.AppContext); until the application
 * has set that context, values stay in memory.
 */
abstract class PreferenceModel {
    /** The preference file's name. */
    open fun fileName(): String = javaClass.simpleName

    /** Whether writes are committed at once (else applied in the background). */
    open fun commitAtOnce(): Boolean = false

    private val memory = HashMap<String, Any>()

    private fun prefs(): SharedPreferences? = try {
        common.AppContext.getContext().getSharedPreferences(fileName(), Context.MODE_PRIVATE)
    } catch (e: IllegalStateException) {
        null
    }

    private fun <T : Any> pref(
        default: T,
        key: String,
        read: (SharedPreferences, String, T) -> T,
        write: (SharedPreferences.Editor, String, T) -> Unit
    ): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            val prefs = prefs()
            @Suppress("UNCHECKED_CAST")
            return if (prefs != null) read(prefs, key, default) else (memory[key] as? T ?: default)
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            val prefs = prefs()
            if (prefs == null) {
                memory[key] = value
                return
            }
            val editor = prefs.edit()
            write(editor, key, value)
            if (commitAtOnce()) editor.commit() else editor.apply()
        }
    }

    protected fun booleanPref(default: Boolean, key: String): ReadWriteProperty<Any?, Boolean> =
        pref(default, key, { p, k, d -> p.getBoolean(k, d) }, { ed, k, v -> ed.putBoolean(k, v) })

    protected fun intPref(default: Int = 0, key: String): ReadWriteProperty<Any?, Int> =
        pref(default, key, { p, k, d -> p.getInt(k, d) }, { ed, k, v -> ed.putInt(k, v) })

    protected fun longPref(default: Long, key: String): ReadWriteProperty<Any?, Long> =
        pref(default, key, { p, k, d -> p.getLong(k, d) }, { ed, k, v -> ed.putLong(k, v) })

    protected fun floatPref(default: Float, key: String): ReadWriteProperty<Any?, Float> =
        pref(default, key, { p, k, d -> p.getFloat(k, d) }, { ed, k, v -> ed.putFloat(k, v) })
}
