/*
 * Asks once per process for the exact-alarm permission. Callers set the listener, check
 * shouldShow, then call show from an activity. The shown flag, the listener and the open dialog
 * live in this object, so every screen shares them, and isShowing tells whether the prompt is up.
 */
package utils

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import renrenex.heightincreaseexercise.tallerexercise.R

/**
 * Guides the user to allow exact alarms (Android 12+), which the workout reminders need. Shown at
 * most once per run; the result listener gets 1 when the user went to the setting, 0 otherwise.
 */
object PermissionGuide {
    /**
     * Only one listener is kept; setting a new one replaces the old.
     */
    private var listener: ((Int) -> Unit)? = null
    private var shown = false
    private var dialog: AlertDialog? = null

    @JvmStatic
    fun setOnResultListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    @JvmStatic
    fun shouldShow(): Boolean = !shown && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    @JvmStatic
    fun show(activity: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return
        }
        val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // When the permission is already granted, no dialog appears and the listener hears 0 at
        // once.
        if (alarmManager.canScheduleExactAlarms()) {
            shown = true
            listener?.invoke(0)
            return
        }
        // Marked as shown before the dialog appears, so shouldShow turns false even if the user
        // never answers.
        shown = true
        var result = 0
        dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.allow_exact_alarms)
            .setMessage(R.string.exact_alarms_for_reminders)
            .setPositiveButton(R.string.go_to_settings) { _, _ ->
                result = 1
                activity.startActivity(
                    Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + activity.packageName))
                )
            }
            .setNegativeButton(R.string.not_now, null)
            .setOnDismissListener {
                // Dismiss runs after either button or a back press, so the listener hears 1 only
                // after the go-to-settings button, and 0 otherwise.
                dialog = null
                listener?.invoke(result)
            }
            .show()
    }

    @JvmStatic
    fun isShowing(): Boolean = dialog?.isShowing == true
}
