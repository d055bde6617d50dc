/*
 * Shows the once-a-day workout dialog. Before building it, display records the show time in
 * AppPrefs and adds one to the show count in DailyState.
 */
package dialogs

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import renrenex.heightincreaseexercise.tallerexercise.R
import state.DailyState
import utils.AppPrefs

/** The once-a-day dialog that asks the user to keep up today's workout. */
class DailyDialog(private val activity: Activity) {
    /**
     * display reads this when it builds the dialog, so the listener must be set before display
     * runs; a listener set afterwards is not heard.
     */
    private var dismissListener: DialogInterface.OnDismissListener? = null

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener) {
        dismissListener = listener
    }

    fun display() {
        // The time and the count are recorded on every call to display, before the dialog appears.
        AppPrefs.setLastDailyDialogTime(System.currentTimeMillis())
        DailyState.addShowCount(activity)
        AlertDialog.Builder(activity)
            .setTitle(R.string.daily_workout_title)
            .setMessage(R.string.daily_workout_message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener(dismissListener)
            .show()
    }
}
