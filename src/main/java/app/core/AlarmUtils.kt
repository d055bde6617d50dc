/*
 * Decides whether the exact-alarm permission must be requested and, if so, sends the user to the
 * system settings for it. requestExactAlarmPermission checks the notification state and
 * canScheduleExactAlarms2 first. Only when a request is needed does it open settings through
 * openExactAlarmSettings in a lifecycle coroutine, then run the returned callback once the
 * activity is resumed.
 */
package app.core

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import app.resource2.StringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AlarmUtils {
    private val requestAction = StringDecoder.decode("", "")

    /**
     * 检查精确闹钟权限并引导用户授权
     * @param activity 当前Activity
     * @param granted 无需申请权限时的回调
     * @param returned 从设置页返回后的回调
     */
    fun requestExactAlarmPermission(
        activity: AppCompatActivity,
        granted: (() -> Unit)?,
        returned: (() -> Unit)?
    ) {
        // 检查通知权限
        val notificationsEnabled = NotificationManagerCompat.from(activity).areNotificationsEnabled()

        // Granted runs right away when notifications are off or exact alarms are already allowed,
        // so settings open only when notifications are on and the permission is missing.
        if (!notificationsEnabled || canScheduleExactAlarms2(activity)) {
            granted?.invoke()
            return
        }

        // 没有精确闹钟权限，引导用户去设置
        activity.lifecycleScope.launch {
            delay(600)
            openExactAlarmSettings(activity)
            delay(300)
            // withResumed suspends until the activity is resumed again, which lets returned run
            // after the user has left the settings screen.
            activity.lifecycle.withResumed {
                returned?.invoke()
            }
        }
    }

    /**
     * 检查是否有精确闹钟权限
     * @param context 上下文
     * @return 是否有权限（Android 12+）
     */
    fun canScheduleExactAlarms2(context: android.content.Context): Boolean {
        // Below API 31 (S) exact alarms need no permission, so true is returned without querying
        // AlarmManager.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            val alarmManager = context.getSystemService(StringDecoder.decode("", "")) as android.app.AlarmManager
            alarmManager.canScheduleExactAlarms()
        } else {
            true // Android 12 以下不需要权限
        }
    }

    fun openExactAlarmSettings(activity: android.app.Activity) {
        // Does nothing below API 31; if startActivity throws, for example because no activity
        // matches the intent, the exception is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            try {
                val intent = android.content.Intent(StringDecoder.decode("", ""))
                val uri = android.net.Uri.parse("" + android.net.Uri.parse(activity.packageName))
                intent.data = uri
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
