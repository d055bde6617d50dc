package app.update

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.InstallState

/**
 * An [UpdateInstallListener] in plain words: a download started, a flow finished (installed or
 * cancelled), it waits ([onUpgradePending]), it failed, and the result of an update check.
 * Every hook is an open no-op.
 */
open class UpdateStateListener : UpdateInstallListener {

    open fun onStarted() {}

    open fun onFinished() {}

    open fun onStateUpdated(state: InstallState) {}

    override fun onFailed() {}

    open fun onUpgradePending() {}

    open fun onCheckResult(updateInfo: AppUpdateInfo?) {}

    override fun onStateChanged(state: InstallState) {
        onStateUpdated(state)
    }

    override fun onPending() {
        onUpgradePending()
    }

    override fun onDownloadStarted() {
        onStarted()
    }

    override fun onProgress(bytesDownloaded: Long, totalBytes: Long) {}

    override fun onDownloaded() {}

    override fun onInstalling() {}

    override fun onInstalled() {
        onFinished()
    }

    override fun onCanceled() {
        onFinished()
    }

    override fun onAvailable(info: AppUpdateInfo?) {
        onCheckResult(info)
    }
}
