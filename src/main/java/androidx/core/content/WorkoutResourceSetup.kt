package androidx.core.content

import android.content.Context

/** Sets up the workout-resource library: its context and its configuration [WorkoutResourceConfig]. */
object WorkoutResourceSetup {
    private var debug = false

    @JvmStatic fun d(debug: Boolean) { this.debug = debug }

    @JvmStatic fun c(context: Context, block: WorkoutResourceConfig.() -> Unit) {
        WorkoutResourceConfig.context = context.applicationContext ?: context
        WorkoutResourceConfig.current.block()
    }
}
