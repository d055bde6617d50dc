/*
 * Opens one private preferences file by name on each read, so no context is held between calls.
 */
package helper

import android.content.Context

/** The app's default SharedPreferences file. */
object SpHelper {
    private const val FILE = "sp_helper"

    @JvmStatic
    fun getBoolean(context: Context, key: String, defValue: Boolean): Boolean =
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getBoolean(key, defValue)
}
