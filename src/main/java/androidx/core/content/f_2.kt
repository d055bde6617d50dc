package androidx.core.content

import android.content.Context

/** Sets up the workout-resource library: its context and its configuration [e_2]. */
object f_2 {
    private var debug = false

    @JvmStatic fun d(debug: Boolean) { this.debug = debug }

    @JvmStatic fun c(context: Context, block: e_2.() -> Unit) {
        e_2.context = context.applicationContext ?: context
        e_2.current.block()
    }
}
