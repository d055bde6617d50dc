package utils

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import renrenex.heightincreaseexercise.tallerexercise.R

/** Small dialogs of the main screen. */
object DialogHelper {
    /** Tells the user the workout was left and can be taken up again from the plan. */
    @JvmStatic
    fun showExitExercise(activity: Activity) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.workout_left_message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** The first-start tips; [onDone] runs when they are closed. */
    @JvmStatic
    fun showStartTips(activity: Activity, onDone: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.start_tips_title)
            .setMessage(R.string.start_tips_message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onDone() }
            .show()
    }
}
