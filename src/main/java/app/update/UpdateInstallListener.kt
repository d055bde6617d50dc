/*
 * Receives every install-state change from UpdateManager, both raw and split per status, plus
 * checkForUpdate results through onAvailable, null when the check failed.
 */
package app.update

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.InstallState

interface UpdateInstallListener {

    fun onStateChanged(state: InstallState)

    fun onPending()
    fun onDownloadStarted()
    fun onProgress(bytesDownloaded: Long, totalBytes: Long)
    fun onDownloaded()
    fun onInstalling()
    fun onInstalled()
    fun onCanceled()
    fun onFailed()
    fun onAvailable(info: AppUpdateInfo?)
}
