package logging

import android.util.Log

/** Timber-style tagged logger: Logger.tag(t).info(msg). */
object Logger {
    class Tree(private val tag: String) {
        fun info(message: String) {
            Log.i(tag, message)
        }

        fun debug(message: String) {
            Log.d(tag, message)
        }

        fun log(message: String) {
            Log.v(tag, message)
        }
    }

    @JvmStatic
    fun tag(tag: String): Tree = Tree(tag)
}
