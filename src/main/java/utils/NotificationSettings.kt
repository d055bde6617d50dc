/*
 * Opens the system screen for this app's notification settings, naming the app by its package.
 */
package utils

import android.content.Context
import android.content.Intent
import android.provider.Settings

/** Opens the system page of this app's notification settings. */
object NotificationSettings {
    @JvmStatic
    fun open(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        // Starting an activity from a context that is not an activity needs a new task, or the
        // start fails.
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
