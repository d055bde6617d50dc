package app.ui

import android.content.Context
import android.os.Handler
import android.os.Looper

/** Runs a block on the main thread with the context it was given. */
object UiHandler {
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(context: Context, block: (Context) -> Unit) {
        main.post { block(context) }
    }
}
