package pm

import android.app.AlertDialog
import android.content.Context
import renrenex.heightincreaseexercise.tallerexercise.R
import um.CoachSettings

/**
 * The coach picker: the four coaches, [coachIndex] marked. Picking one stores it and tells the
 * callback (changed, then selected). [limited] offers only the first two coaches.
 */
class CoachSelectDialog(private val context: Context, private val coachIndex: Int, private val limited: Boolean) {
    private var callback: Callback? = null

    interface Callback {
        fun onCoachChanged(coachIndex: Int)
        fun onCoachSelected(coachIndex: Int)
    }

    fun setCallback(callback: Callback): CoachSelectDialog {
        this.callback = callback
        return this
    }

    fun show() {
        val names = context.resources.getStringArray(R.array.coach_names).let { if (limited) it.copyOf(2).requireNoNulls() else it }
        AlertDialog.Builder(context)
            .setSingleChoiceItems(names, coachIndex) { dialog, which ->
                CoachSettings.selectCoach(which)
                callback?.onCoachChanged(which)
                callback?.onCoachSelected(which)
                dialog.dismiss()
            }
            .show()
    }
}
