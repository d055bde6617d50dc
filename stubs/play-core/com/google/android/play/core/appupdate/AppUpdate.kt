// Stand-in for Google Play Core in-app updates (com.google.android.play:app-update), which Maven Central
// does not serve. Written from this app's callers: the store never offers an update.
package com.google.android.play.core.appupdate

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class AppUpdateInfo internal constructor(private val availableVersionCode: Int) {
    fun updateAvailability(): Int = UpdateAvailability.UPDATE_NOT_AVAILABLE

    fun installStatus(): Int = InstallStatus.UNKNOWN

    fun isUpdateTypeAllowed(updateType: Int): Boolean = false

    fun availableVersionCode(): Int = availableVersionCode

    fun updatePriority(): Int = 0

    fun bytesDownloaded(): Long = 0

    fun totalBytesToDownload(): Long = 0
}

class AppUpdateOptions private constructor(private val appUpdateType: Int) {
    fun appUpdateType(): Int = appUpdateType

    class Builder internal constructor(private val appUpdateType: Int) {
        fun build(): AppUpdateOptions = AppUpdateOptions(appUpdateType)
    }

    companion object {
        @JvmStatic
        fun newBuilder(appUpdateType: Int): Builder = Builder(appUpdateType)
    }
}

class AppUpdateManager internal constructor(private val context: Context) {

    /** The store's answer for this install: the installed version, nothing newer. */
    val appUpdateInfo: Task<AppUpdateInfo>
        get() {
            val versionCode = try {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo(context.packageName, 0).versionCode
            } catch (e: Exception) {
                0
            }
            return Tasks.forResult(AppUpdateInfo(versionCode))
        }

    fun registerListener(listener: InstallStateUpdatedListener) {}

    fun unregisterListener(listener: InstallStateUpdatedListener) {}

    fun completeUpdate(): Task<Void?> = Tasks.forResult(null)

    /** No update is ever offered, so no flow starts. */
    fun startUpdateFlowForResult(
        info: AppUpdateInfo,
        launcher: ActivityResultLauncher<IntentSenderRequest>,
        options: AppUpdateOptions
    ): Boolean = false
}

object AppUpdateManagerFactory {
    @JvmStatic
    fun create(context: Context): AppUpdateManager = AppUpdateManager(context)
}
