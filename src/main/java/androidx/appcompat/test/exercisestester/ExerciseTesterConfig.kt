package androidx.appcompat.test.exercisestester

import androidx.lifecycle.data.vo.WorkoutVo

/**
 * The exercise tester's settings: the player each exercise row plays with ([usePlayerProvider]
 * sets it) and the workout whose exercises AllExerciseActivity lists ([useWorkout] sets it).
 */
class ExerciseTesterConfig {
    companion object {
        @JvmStatic
        var playerProvider: ExercisePlayerProvider? = null

        @JvmStatic
        var workoutVo: WorkoutVo? = null

        @JvmStatic
        fun usePlayerProvider(provider: ExercisePlayerProvider) {
            playerProvider = provider
        }

        @JvmStatic
        fun useWorkout(workout: WorkoutVo) {
            workoutVo = workout
        }
    }
}
