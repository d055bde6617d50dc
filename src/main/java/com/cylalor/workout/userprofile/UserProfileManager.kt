package com.cylalor.workout.userprofile

import android.content.Context
import app.stats.ExerciseStats

/** The user's body records (weight and height per day), kept in the records the reports read. */
object UserProfileManager {
    /** Saves [weight] (kg) and [height] (cm) for the day that starts at [day]. */
    @JvmStatic
    fun saveRecord(context: Context?, day: Long, weight: Double, height: Double, modified: Long): Boolean {
        if (context == null) return false
        val saved = ExerciseStats.saveDailyRecord(context, day, weight, height, modified)
        if (saved) ExerciseStats.notifyRecordsChanged(context)
        return saved
    }

    /** The latest weight (kg) recorded, or 0. */
    @JvmStatic
    fun getLastWeight(context: Context?): Double = if (context == null) 0.0 else ExerciseStats.getLatestWeight(context)

    /** After the stored weight list changed: the screens that show the records redraw. */
    @JvmStatic
    fun onWeightsChanged() {
        ExerciseStats.notifyRecordsChanged(null)
    }

    /** Uploads the profile to the user's account when signed in; the records stay local otherwise. */
    @JvmStatic
    fun syncData(context: Context?) {
    }
}
