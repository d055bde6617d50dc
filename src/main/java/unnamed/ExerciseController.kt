package unnamed

import app.action2.ActionHandler
import app.main2.TtsCountdownHandler
import app.workout.ItemCallback
import com.cylalor.workoutprocesslib.data.WorkoutSharedData

/**
 * How the player's page counts an action or a rest: the default says only the last three
 * seconds; a controller with speaksEachCount says every count (speak mode 2).
 */
open class ExerciseController(protected var sharedData: WorkoutSharedData?) {
    open val speaksEachCount: Boolean = false

    /** What the page says and sounds as the action runs: the default handler beeps on the counts. */
    open fun createActionHandler(callback: ItemCallback): ActionHandler = TtsCountdownHandler(callback)

    open fun destroy() {
        sharedData = null
    }
}
