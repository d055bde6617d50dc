/*
 * Click handler for the replace button: it looks up the activity's current exercise in its action
 * list, returns the id, unit and time as an OK result, and closes the activity.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity

import android.app.Activity
import android.content.Intent
import android.view.View

/** Returns the chosen exercise and its time or count to the caller. */
class ReplaceButtonClickListener(private val activity: ReplaceExerciseActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Null when no entry in actionList has the current id; the unit extra is then null.
        val chosen = activity.actionList.firstOrNull { it.actionId == activity.actionId }
        val data = Intent()
            .putExtra("curr_action_id", activity.actionId)
            .putExtra("curr_action_unit", chosen?.unit)
            .putExtra("curr_action_time", activity.actionTime)
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }
}
