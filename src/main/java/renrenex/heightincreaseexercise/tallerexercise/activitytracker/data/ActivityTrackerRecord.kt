/*
 * Holds one tracked activity entry: workout, duration, date, distance, elevation and calories,
 * each measurement paired with an Int unit or type code, plus a deleted flag, timestamps and spare
 * fields.
 */
package renrenex.heightincreaseexercise.tallerexercise.activitytracker.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ActivityTrackerRecord(
    var workoutId: Int,
    var exerciseTime: Int,
    var date: Long,
    var distance: Double,
    var distanceUnit: Int,
    var elevation: Double,
    var elevationUnit: Int,
    var calories: Double,
    var caloriesType: Int,
    var deleted:Int = 0,
    var time: Long = System.currentTimeMillis(),
    var modifyTime: Long = System.currentTimeMillis(),
    var tmp1: Int = 0,
    var tmp2: Int = 0,
    var tmp3: Int = 0,
    var tmp4: String = "",
    var tmp5: String = "",
    var tmp6: String = "",
    var tmp7: Double = 0.0,
    var tmp8: Double = 0.0,
    var tmp9: Double = 0.0
) : Serializable
