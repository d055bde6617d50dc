package unnamed

import com.cylalor.workoutprocesslib.data.WorkoutSharedData

/**
 * How the player's page counts an action or a rest: the default says only the last three
 * seconds; a controller with speaksEachCount says every count (speak mode 2).
 */
open class ExerciseController(protected var sharedData: WorkoutSharedData?) {
    open val speaksEachCount: Boolean = false

    open fun destroy() {
        sharedData = null
    }
}
