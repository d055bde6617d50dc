package re

import android.util.Log

/** Tagged debug log: `a_2.d(tag).f(message)`. */
object a_2 {

    class Tagged internal constructor(private val tag: String) {
        fun f(message: String, vararg args: Any?) {
            Log.d(tag, if (args.isEmpty()) message else message + " " + args.joinToString(" "))
        }
    }

    @JvmStatic
    fun d(tag: String): Tagged = Tagged(tag)
}
