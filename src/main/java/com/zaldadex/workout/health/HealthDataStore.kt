package com.zaldadex.workout.health

import app.stats.ExerciseStats
import unnamed.AppContext

/** One recorded weight as the weight chart reads it: the day (start, millis) and kg. */
typealias HeightWeightRecord = UserWeightInfo

/**
 * The recorded weights, oldest first, as ExerciseStats holds them. Other screens write that store
 * too, so every read goes to it: nothing is kept that [refresh] would have to renew.
 */
object HealthDataStore {
    @JvmStatic
    fun getRecords(): List<HeightWeightRecord> =
        ExerciseStats.getWeightRecords(AppContext.get())
            .map { HeightWeightRecord(it.value(), it.time(), it.modified()) }

    @JvmStatic
    fun refresh(): List<HeightWeightRecord> = getRecords()
}
