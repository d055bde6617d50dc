package store

import android.content.Context
import app.fitness.WorkoutUtils
import util.SyncType

/** The Plan tab's state for analytics: the chosen plan, and the events sent for it. */
class PlanDataStore private constructor() {
    class TrackedEvent(val name: String, val type: SyncType?, val label: String)

    private val events = ArrayList<TrackedEvent>()

    /** "<plan level>_<best progress of the current day>" */
    fun getEventLabel(context: Context): String {
        return WorkoutUtils.getCompletedDays(context).toString() + "_" + WorkoutUtils.getSavedProgress(context)
    }

    fun record(event: TrackedEvent) {
        events.add(event)
    }

    fun getEvents(): List<TrackedEvent> = events

    companion object {
        @JvmStatic
        fun create(): PlanDataStore = PlanDataStore()
    }
}
