package workoutconfig

/** Options of the workout-resource manager; the app builds it with the defaults. */
class WorkoutConfig private constructor() {
    class Builder {
        fun build(): WorkoutConfig = WorkoutConfig()
    }
}
