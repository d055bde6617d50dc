/*
 * Subclass of ExerciseController that switches on speaking each count and supplies a
 * CountdownReminder as the action handler for the given item callback.
 */
package renrenex.heightincreaseexercise.tallerexercise.fragment

import com.cylalor.workoutprocesslib.data.WorkoutSharedData
import app.action2.ActionHandler
import app.main2.CountdownReminder
import app.workout.ItemCallback
import unnamed.ExerciseController

/** Speak mode 2 on the exercise page: every count is said. */
class SharedDataController(sharedData: WorkoutSharedData?) : ExerciseController(sharedData) {
    override val speaksEachCount: Boolean = true

    /**
     * Builds a new handler on every call.
     */
    override fun createActionHandler(callback: ItemCallback): ActionHandler = CountdownReminder(callback)
}
