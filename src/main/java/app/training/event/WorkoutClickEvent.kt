package app.training.event

/** A workout of the history was tapped: its plan [level] and [day]. */
class WorkoutClickEvent(val level: Int, val day: Long)
