/*
 * Passes each read straight to PrefUtil. getLong returns whatever PrefUtil.getLong2 gives, so def
 * and the result may be null.
 */
package unnamed

import android.content.Context
import app.fitness.PrefUtil

/** Reads the app's preferences (app.fitness.PrefUtil's store). */
object PreferenceUtils {
    @JvmStatic
    fun getInt(context: Context, key: String, def: Int): Int = PrefUtil.getInt(context, key, def)

    @JvmStatic
    fun getLong(context: Context, key: String, def: Long?): Long? = PrefUtil.getLong2(context, key, def)
}
