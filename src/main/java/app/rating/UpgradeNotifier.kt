/*
 * Posts and cancels one upgrade notification whose tap sends a broadcast to AppUpgradeReceiver.
 * showNotification creates the channel first, then builds the notification with its PendingIntent
 * and posts it under a fixed id, so a repeated call replaces the earlier one and
 * cancelNotification removes it.
 */
package app.rating

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.resource2.DrawableRes
import app.resource2.StringDecoder
import app.resource2.StringRes
import renrenex.heightincreaseexercise.tallerexercise.upgrade.AppUpgradeReceiver

internal object UpgradeNotifier {
    private val tag = StringDecoder.decode("", "")
    private val channelId = StringDecoder.decode("", "")
    private val channelName = StringDecoder.decode("", "")
    @JvmField
    val upgradeAction = StringDecoder.decode("", "")
    /**
     * notificationId ties notify and cancel together; requestCode with FLAG_UPDATE_CURRENT makes
     * each call reuse one PendingIntent rather than adding another.
     */
    private val notificationId = 5000
    private val requestCode = 3000

    private fun createPendingIntent(context: Context): PendingIntent {
        // The explicit receiver class plus the package name keep the broadcast within this app,
        // carrying upgradeAction as its action.
        val intent = Intent(context, AppUpgradeReceiver::class.java).apply {
            action = upgradeAction
            `package` = context.packageName
        }
        val pending = PendingIntent.getBroadcast(context, requestCode, intent, getPendingFlags())
        return pending
    }

    private fun buildNotification(context: Context): Notification {
        val title = context.getString(StringRes.notificationTitle, StringDecoder.decode("", ""))
        val content = context.getString(StringRes.notificationText)
        val builder = NotificationCompat.Builder(context, channelId).apply {
            setSmallIcon(DrawableRes.notificationIcon)
            setContentTitle(title)
            setContentText(content)
            setPriority(-1)
            // Auto-cancel removes the notification once the user taps it and the broadcast is
            // sent.
            setAutoCancel(true)
            setContentIntent(createPendingIntent(context))
        }
        return builder.build()
    }

    private fun createChannel(context: Context) {
        // Notification channels exist only from API 26, so older devices go straight to notify.
        if (Build.VERSION.SDK_INT < 26) return
        val channel = NotificationChannel(channelId, channelName, 4)
        val manager = context.getSystemService(StringDecoder.decode("", "")) as NotificationManager
        manager.createNotificationChannel(channel)
    }

    fun cancelNotification(context: Context) {
        val manager = context.getSystemService(StringDecoder.decode("", "")) as NotificationManager
        manager.cancel(notificationId)
    }

    fun showNotification(context: Context) {
        createChannel(context)
        val manager = context.getSystemService(StringDecoder.decode("", "")) as NotificationManager
        manager.notify(notificationId, buildNotification(context))
        re.DebugLog.tag(tag).d(StringDecoder.decode("", ""))
    }

    private fun getPendingFlags(): Int {
        // Bitwise or combines FLAG_UPDATE_CURRENT with a second flag bit given as a literal
        // number.
        return PendingIntent.FLAG_UPDATE_CURRENT or 67108864
    }
}
