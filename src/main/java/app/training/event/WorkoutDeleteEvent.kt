package app.training.event

/** The workout at [position] of the history list was deleted. */
class WorkoutDeleteEvent(val position: Int)
