package dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import renrenex.heightincreaseexercise.tallerexercise.R

/**
 * Asks the user to turn on notifications for the workout reminders. Turn on -> onResult(true),
 * not now -> onResult(false), closed otherwise -> onClose(). [flowState] 4 means it follows an app
 * update, which changes the message.
 */
class NotificationDialog(
    private val activity: Activity,
    private val flowState: Int,
    private val listener: Listener
) {
    interface Listener {
        fun onClose()
        fun onResult(requestPermission: Boolean)
    }

    fun show() {
        var answered = false
        AlertDialog.Builder(activity)
            .setTitle(R.string.turn_on_notifications)
            .setMessage(if (flowState == 4) R.string.notifications_after_update else R.string.notifications_for_reminders)
            .setPositiveButton(R.string.turn_on) { _, _ ->
                answered = true
                listener.onResult(true)
            }
            .setNegativeButton(R.string.not_now) { _, _ ->
                answered = true
                listener.onResult(false)
            }
            .setOnDismissListener {
                if (!answered) {
                    listener.onClose()
                }
            }
            .show()
    }
}
