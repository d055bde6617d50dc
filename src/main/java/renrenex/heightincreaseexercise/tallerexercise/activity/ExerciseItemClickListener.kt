/*
 * Records the tapped exercise's id and time on ReplaceExerciseActivity as the pending choice, then
 * shows that exercise's info dialog.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity

import android.view.View
import android.widget.AdapterView

/** A tapped exercise becomes the chosen replacement, and its detail opens. */
class ExerciseItemClickListener(private val activity: ReplaceExerciseActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A position outside actionList is ignored rather than throwing.
        val action = activity.actionList.getOrNull(position) ?: return
        activity.actionId = action.actionId
        activity.actionTime = action.time
        activity.showExerciseInfoDialog(activity.actionList, position)
    }
}
