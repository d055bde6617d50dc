package helper

import android.content.Context

/** Per plan type flags (for example "its intro was opened"), kept in SharedPreferences. */
object TypeHelper {
    private const val FILE = "type_state"

    @JvmStatic
    fun setTypeState(context: Context, type: Int, value: Boolean) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putBoolean("type_$type", value).apply()
    }
}
