package logging

import android.util.Log

/** Writes one line to the log: with one argument the message, else tag then message parts. */
object LogHelper {
    @JvmStatic fun getInstance(): LogHelper = this

    @JvmStatic
    fun log(vararg args: Any?) {
        if (args.size > 1) Log.d(args[0].toString(), args.drop(1).joinToString(" "))
        else Log.d(LogTags.TAG, args.joinToString(" "))
    }
}
