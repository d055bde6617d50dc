/*
 * A mutable weight entry that pairs a weight value with date and modification-time longs.
 */
package com.zaldadex.workout.health

import androidx.annotation.Keep

@Keep
data class UserWeightInfo(var weight: Double, var date: Long, var modifyTime: Long)
