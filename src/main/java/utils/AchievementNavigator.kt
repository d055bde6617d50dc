/*
 * Starts the achievements screen with an implicit intent limited to this app's package, so only an
 * activity of this app can answer it.
 */
package utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/** Opens the achievements screen (the screen answering ACTION_ACHIEVEMENTS in this app). */
object AchievementNavigator {
    const val ACTION_ACHIEVEMENTS = "renrenex.heightincreaseexercise.tallerexercise.ACHIEVEMENTS"

    @JvmStatic
    fun open(activity: Activity, extras: Bundle?) {
        val intent = Intent(ACTION_ACHIEVEMENTS).setPackage(activity.packageName)
        if (extras != null) {
            intent.putExtras(extras)
        }
        // When nothing resolves, the call does nothing instead of throwing
        // ActivityNotFoundException.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }
}
