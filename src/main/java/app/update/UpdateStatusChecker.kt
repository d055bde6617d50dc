/*
 * Stateless helpers that read an AppUpdateInfo snapshot. They give yes/no checks on availability,
 * allowed update types and install status, which UpdateLauncher uses to pick a type. describe
 * turns the snapshot into a multi-line log text for UpdateManager's debug output. No check queries
 * the Play library again; each reflects the info object as it was returned.
 */
package app.update

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

object UpdateStatusChecker {

    /**
     * Maps availability codes to log names; UNKNOWN covers the library's unknown availability and
     * any code not listed.
     */
    private fun availabilityName(availableStatus: Int): String {
        return when (availableStatus) {
            UpdateAvailability.UPDATE_AVAILABLE -> "AVAILABLE"
            UpdateAvailability.UPDATE_NOT_AVAILABLE -> "NOT_AVAILABLE"
            UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> "TRIGGERED_IN_PROGRESS"
            else -> "UNKNOWN"
        }
    }

    /**
     * Any status not listed, such as the library's unknown status, becomes UNKNOWN.
     */
    private fun installStatusName(status: Int): String {
        return when (status) {
            InstallStatus.PENDING -> "PENDING"
            InstallStatus.DOWNLOADING -> "DOWNLOADING"
            InstallStatus.INSTALLING -> "INSTALLING"
            InstallStatus.INSTALLED -> "INSTALLED"
            InstallStatus.FAILED -> "FAILED"
            InstallStatus.CANCELED -> "CANCELED"
            InstallStatus.DOWNLOADED -> "DOWNLOADED"
            InstallStatus.REQUIRES_UI_INTENT -> "REQUIRES_UI_INTENT"
            else -> "UNKNOWN"
        }
    }


    /**
     * DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS counts as not available here, so selectUpdateType
     * returns 0 for an update already in progress.
     */
    fun isUpdateAvailable(updateInfo: AppUpdateInfo): Boolean {
        return updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
    }

    fun isFlexibleUpdateAllowed(updateInfo: AppUpdateInfo): Boolean {
        return updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
    }

    fun isImmediateUpdateAllowed(updateInfo: AppUpdateInfo): Boolean {
        return updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
    }

    /**
     * Install-status checks reflect the moment the info was fetched; live changes come through
     * UpdateManager's install-state listener.
     */
    fun isDownloaded(updateInfo: AppUpdateInfo): Boolean {
        return updateInfo.installStatus() == InstallStatus.DOWNLOADED
    }

    fun isDownloading(updateInfo: AppUpdateInfo): Boolean {
        return updateInfo.installStatus() == InstallStatus.DOWNLOADING
    }

    fun isInstalling(updateInfo: AppUpdateInfo): Boolean {
        return updateInfo.installStatus() == InstallStatus.INSTALLING
    }

    fun isFailed(updateInfo: AppUpdateInfo): Boolean {
        return updateInfo.installStatus() == InstallStatus.FAILED
    }

    fun isPending(updateInfo: AppUpdateInfo): Boolean {
        return updateInfo.installStatus() == InstallStatus.PENDING
    }

    /** A flexible update was started and waits (pending). */
    fun isFlexiblePending(updateInfo: AppUpdateInfo): Boolean {
        // True for any pending install while flexible updates are allowed; the info itself does
        // not record which type started it.
        return isFlexibleUpdateAllowed(updateInfo) && isPending(updateInfo)
    }

    /**
     * The same rule that makes selectUpdateType return a nonzero type.
     */
    fun canStartUpdate(updateInfo: AppUpdateInfo): Boolean {
        return  isUpdateAvailable(updateInfo) && (
                isImmediateUpdateAllowed(updateInfo) || isFlexibleUpdateAllowed(updateInfo))
    }

    /**
     * Example: an info with availability UPDATE_NOT_AVAILABLE logs availableStatus =
     * NOT_AVAILABLE; later lines are indented to line up under the first.
     */
    fun describe(updateInfo: AppUpdateInfo?): String {
        if (updateInfo == null) {
            return "updateInfo is null"
        }
        return "availableStatus = ${availabilityName(updateInfo.updateAvailability())} " +
               "availableVersionCode = ${updateInfo.availableVersionCode()}\n" +
               "                    updatePriority = ${updateInfo.updatePriority()}\n" +
               "                    isImmediateAllowed = ${updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) } isFlexibleAllowed = ${updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) }\n" +
               "                    Status = ${installStatusName(updateInfo.installStatus())}\n" +
               "                    Download = " + "${updateInfo.bytesDownloaded()}" + "/" + "${updateInfo.totalBytesToDownload()}"
    }
}
