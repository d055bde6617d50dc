package androidx.appcompat.test.exercisestester

import androidx.lifecycle.data.vo.WorkoutVo

/**
 * The exercise tester's settings: the player each exercise row plays with ([c] sets it) and the
 * workout whose exercises AllExerciseActivity lists ([d] sets it).
 */
class a {
    companion object c {
        @JvmStatic
        var playerProvider: ExercisePlayerProvider? = null

        @JvmStatic
        var workoutVo: WorkoutVo? = null

        @JvmStatic
        fun c(provider: ExercisePlayerProvider) {
            playerProvider = provider
        }

        @JvmStatic
        fun d(workout: WorkoutVo) {
            workoutVo = workout
        }
    }
}

/** The tester's settings under their long name. */
typealias ExerciseTesterConfig = a
