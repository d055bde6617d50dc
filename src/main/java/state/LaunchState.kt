package state

import android.content.Context

/** Whether this is a fresh install: the app was first installed and last updated at the same time. */
object LaunchState {
    @JvmStatic
    fun isNewInstall(context: Context): Boolean {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return info.firstInstallTime == info.lastUpdateTime
    }
}
