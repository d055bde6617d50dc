package model

import java.io.Serializable

/** Which workout to open: the plan type, its workout id and the day in the plan. */
class WorkoutInfo : Serializable {
    private var day = 0
    private var type = 0
    private var id = 0L

    fun updateDay(day: Int) {
        this.day = day
    }

    fun updateType(type: Int) {
        this.type = type
    }

    fun updateWorkoutId(id: Long) {
        this.id = id
    }

    fun dayIndex(): Int = day

    fun typeId(): Int = type

    fun workoutId(): Long = id
}
