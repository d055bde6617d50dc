package repository

import androidx.lifecycle.data.vo.WorkoutVo

/** The workouts loaded for this run, by workout id and day. */
object WorkoutRepository {
    private val workouts = HashMap<String, WorkoutVo>()

    @JvmStatic
    fun getWorkout(workoutId: Long, day: Int): WorkoutVo? = workouts["$workoutId-$day"]
}
