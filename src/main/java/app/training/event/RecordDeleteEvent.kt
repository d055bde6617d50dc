package app.training.event

import renrenex.heightincreaseexercise.tallerexercise.activitytracker.data.ActivityTrackerRecord

/** A tracked activity of the history was tapped ([delete] false) or its delete confirmed ([delete] true). */
class RecordDeleteEvent(val workoutId: Int, val record: ActivityTrackerRecord, val delete: Boolean)
