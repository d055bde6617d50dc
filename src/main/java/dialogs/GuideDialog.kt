package dialogs

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import renrenex.heightincreaseexercise.tallerexercise.R

/** The guide shown once, after the first workout was left, explaining how to go on with the plan. */
class GuideDialog(private val activity: Activity) {
    private var dismissListener: DialogInterface.OnDismissListener? = null

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener) {
        dismissListener = listener
    }

    fun display() {
        shown = true
        AlertDialog.Builder(activity)
            .setTitle(R.string.plan_guide_title)
            .setMessage(R.string.plan_guide_message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener(dismissListener)
            .show()
    }

    companion object {
        private var shown = false

        @JvmStatic
        fun shouldShow(): Boolean = !shown
    }
}
