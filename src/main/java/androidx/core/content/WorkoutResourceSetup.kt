package androidx.core.content

import android.content.Context

/** Sets up the workout-resource library: its context and its configuration [WorkoutResourceConfig]. */
object WorkoutResourceSetup {
    private var debug = false

    @JvmStatic fun setDebug(debug: Boolean) { this.debug = debug }

    @JvmStatic fun init(context: Context, block: WorkoutResourceConfig.() -> Unit) {
        WorkoutResourceConfig.context = context.applicationContext ?: context
        WorkoutResourceConfig.current.block()
    }
}
