/*
 * Shows a one-button alert with the workout tip and records a shown flag in the tip_dialog
 * preferences. Callers check shouldShow before calling display so that the tip appears only once.
 * A dismiss listener set beforehand is handed to the alert.
 */
package renrenex.heightincreaseexercise.tallerexercise.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import renrenex.heightincreaseexercise.tallerexercise.R

/** A one-time tip on how to use the plan, shown after a workout was left; remembered once shown. */
class TipDialog(private val context: Context) {
    private var dismissListener: DialogInterface.OnDismissListener? = null

    /**
     * Must be called before display, because the listener is read only when the alert is built.
     */
    fun setOnDismissListener(listener: DialogInterface.OnDismissListener) {
        dismissListener = listener
    }

    fun display() {
        // The flag is written before the alert appears, so the tip counts as shown even if it is
        // dismissed at once or never seen to the end.
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putBoolean(KEY_SHOWN, true).apply()
        AlertDialog.Builder(context)
            .setTitle(R.string.workout_tip_title)
            .setMessage(R.string.workout_tip_message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener(dismissListener)
            .show()
    }

    companion object {
        private const val FILE = "tip_dialog"
        private const val KEY_SHOWN = "shown"

        /**
         * Reads the flag that display writes, with a default of false, so the tip is offered until
         * display has run once.
         */
        @JvmStatic
        fun shouldShow(context: Context): Boolean =
            !context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getBoolean(KEY_SHOWN, false)
    }
}
