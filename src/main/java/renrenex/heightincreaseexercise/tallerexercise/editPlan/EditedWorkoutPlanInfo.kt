/*
 * Immutable record of an edited workout plan: a key, the plan as a string and a Long udt.
 */
package renrenex.heightincreaseexercise.tallerexercise.editPlan

import androidx.annotation.Keep

@Keep
data class EditedWorkoutPlanInfo(val key: String, val planStr: String, val udt: Long) {
    override fun toString(): String {
        return "EditedWorkoutPlanInfo(key=" + key + ", planStr=" + planStr + "" + udt + ")"
    }
}
