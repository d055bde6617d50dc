package renrenex.heightincreaseexercise.tallerexercise.fragment

import com.cylalor.workoutprocesslib.data.WorkoutSharedData
import unnamed.ExerciseController

/** Speak mode 2 on the rest page: every second left is said. */
class RestController(sharedData: WorkoutSharedData?) : ExerciseController(sharedData) {
    override val speaksEachCount: Boolean = true
}
