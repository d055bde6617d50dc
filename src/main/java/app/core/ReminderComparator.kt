package app.core

import app.workout.WorkoutEntry

/** Orders reminder times by the clock: hour, then minute. */
class ReminderComparator : Comparator<WorkoutEntry> {
    override fun compare(a: WorkoutEntry, b: WorkoutEntry): Int =
        if (a.hour != b.hour) a.hour.compareTo(b.hour) else a.minute.compareTo(b.minute)
}
