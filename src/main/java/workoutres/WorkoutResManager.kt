package workoutres

import android.content.Context
import androidx.core.content.WorkoutResourceSetup
import workoutconfig.WorkoutConfig

/** Holds the workout resources' context and options once set up. */
object WorkoutResManager {
    private var config: WorkoutConfig? = null

    @JvmStatic fun init(context: Context, config: WorkoutConfig) {
        WorkoutResourceSetup.init(context) {}
        this.config = config
    }

    @JvmStatic fun isInitialized(): Boolean = config != null
}
