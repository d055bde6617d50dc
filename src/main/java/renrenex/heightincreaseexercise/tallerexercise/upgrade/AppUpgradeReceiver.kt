package renrenex.heightincreaseexercise.tallerexercise.upgrade

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.update.UpdateManager

/** Tapped "update downloaded" notification: installs the downloaded update. */
class AppUpgradeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        UpdateManager.completeUpdate()
    }
}
