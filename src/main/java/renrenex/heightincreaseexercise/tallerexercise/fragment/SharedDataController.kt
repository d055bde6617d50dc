package renrenex.heightincreaseexercise.tallerexercise.fragment

import com.cylalor.workoutprocesslib.data.WorkoutSharedData
import unnamed.ExerciseController

/** Speak mode 2 on the exercise page: every count is said. */
class SharedDataController(sharedData: WorkoutSharedData?) : ExerciseController(sharedData) {
    override val speaksEachCount: Boolean = true
}
