/*
 * Groups one week's workouts and activity tracker records with their summed count, calories and
 * time.
 */
package app.history

import com.cylalor.thirtydaylib.vo.TdWorkout
import renrenex.heightincreaseexercise.tallerexercise.activitytracker.data.ActivityTrackerRecord

data class WeekData(
    val workouts: List<TdWorkout>,
    val activities: List<ActivityTrackerRecord>,
    val totalCount: Int,
    val totalCalories: Double,
    val totalTime: Long
)
