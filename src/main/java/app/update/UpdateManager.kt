/*
 * Process-wide holder for the Play in-app update client. init stores the application context and
 * the logging switch and registers one install-state listener; checks, flows and completion all go
 * through the same cached AppUpdateManager. Update checks run asynchronously and store their
 * result in latestUpdateInfo before passing it on, either to UpdateInstallListener.onAvailable or
 * to a caller's callback. Install-state updates are fanned out to every registered
 * UpdateInstallListener, first raw, then as the matching status callback. Methods that need the
 * context do nothing until init has run.
 */
package app.update

import android.app.Application
import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus

object UpdateManager {
    /**
     * Application context used across the manager. Initialized in [init].
     */
    private var appContext: Context? = null
    /**
     * Gates both logDebug and logError; set only by init.
     */
    private var loggingEnabled: Boolean = false
    /**
     * Overwritten by every check, including with null after a failure or cancel, so it holds the
     * outcome of the latest check, not the latest successful one.
     */
    private var latestUpdateInfo: AppUpdateInfo? = null
    /**
     * Created lazily on first use by getAppUpdateManager2 and then reused for the whole process.
     */
    private var appUpdateManager: AppUpdateManager? = null

    /**
     * Listeners stay referenced until they are removed with [removeListener].
     */
    private val listeners = mutableListOf<UpdateInstallListener>()

    /**
     * Called for every install state before the status-specific notification, so listeners also
     * see states the switch below does not map.
     */
    private fun notifyStateChanged(installState: InstallState) {
        listeners.forEach { it.onStateChanged(installState) }
    }

    private fun notifyPending() {
        listeners.forEach { it.onPending() }
    }
    private fun notifyDownloadStarted() {
        listeners.forEach { it.onDownloadStarted() }
    }
    /**
     * Listeners get the raw byte counts and must compute any percentage themselves.
     */
    private fun notifyProgress(installState: InstallState) {
        listeners.forEach { it.onProgress(installState.bytesDownloaded(), installState.totalBytesToDownload()) }
    }

    private fun notifyDownloaded() {
        listeners.forEach { it.onDownloaded() }
    }

    private fun notifyInstalling() {
        listeners.forEach { it.onInstalling() }
    }

    private fun notifyInstalled() {
        listeners.forEach { it.onInstalled() }
    }

    private fun notifyFailed() {
        listeners.forEach { it.onFailed() }
    }

    private fun notifyCanceled() {
        listeners.forEach { it.onCanceled() }
    }

    private fun notifyAvailable(info: AppUpdateInfo?) {
        listeners.forEach { it.onAvailable(info) }
    }

    /**
     * Adding the same listener twice keeps one entry, so it is notified once per event.
     */
    fun addListener(listener: UpdateInstallListener) {
        if (!listeners.contains(listener))
            listeners.add(listener)
    }

    /**
     * Removing a listener that is not in the list does nothing.
     */
    fun removeListener(listener: UpdateInstallListener) {
        listeners.remove(listener)
    }


    /**
     * Asks the Play library for update info. The success listener hands over the info, failure and
     * cancellation hand over null, and the complete listener only logs.
     */
    private fun performUpdateCheck(context: Context, callback: UpdateInfoCallback) {
        try {
            logDebug("checkUpdate")
            val manager = getAppUpdateManager2(context)
            // appUpdateInfo returns a Task; if creating the manager or the request throws, the
            // catch below reports null synchronously instead.
            val appUpdateInfoTask = manager!!.appUpdateInfo

            // Task listeners added without an executor run on the main thread.
            appUpdateInfoTask.addOnSuccessListener { result ->
                logDebug(UpdateStatusChecker.describe(result))
                callback.onUpdateInfo(result)
            }
            appUpdateInfoTask.addOnFailureListener { e -> onCheckFailed(callback, e) }
            appUpdateInfoTask.addOnCanceledListener { onCheckCanceled(callback) }
            appUpdateInfoTask.addOnCompleteListener { onCheckCompleted(it) }
        } catch(e: Throwable) {
            logError("umca",e)
            callback.onUpdateInfo(null)
        }
    }

    private fun onCheckFailed(callback: UpdateInfoCallback, e: Exception) {
        logDebug("check update fail: $e")
        callback.onUpdateInfo(null)
    }

    private fun onCheckCanceled(callback: UpdateInfoCallback) {
        logDebug("check update cancel")
        callback.onUpdateInfo(null)
    }

    private fun onCheckCompleted(task: Task<AppUpdateInfo>) {
        logDebug("check update complete")
    }

    /**
     * Returns silently, without any notification, when init has not run.
     */
    fun checkForUpdate() {
        val context = appContext ?: return
        performUpdateCheck(
            context,
            object : UpdateInfoCallback {
                override fun onUpdateInfo(result: AppUpdateInfo?) {
                    // Stores the result before notifying, so a listener calling
                    // getLatestUpdateInfo sees the same value.
                    latestUpdateInfo = result
                    notifyAvailable(result)
                }
            }
        )
    }

    /**
     * Allows anyone (Activity, ViewModel, Utility, etc.) to check for updates
     * and receive the result through the provided callback.
     */
    fun checkForUpdateWith(callback: UpdateInfoCallback?) {
        // Without init this returns without invoking the callback, so a caller waiting on it gets
        // no answer.
        val context = appContext ?: return
        performUpdateCheck(
            context,
            object : UpdateInfoCallback {
                override fun onUpdateInfo(result: AppUpdateInfo?) {
                    latestUpdateInfo = result
                    // Unlike checkForUpdate, the result goes only to this callback and not to the
                    // registered listeners' onAvailable.
                    callback?.onUpdateInfo(result)
                }
            }
        )
    }

    /**
     * Uses the application context, so the cached manager holds no activity; the first context
     * passed in creates the instance that is kept.
     */
    fun getAppUpdateManager2(context: Context): AppUpdateManager? {
        if (appUpdateManager == null) {
            appUpdateManager = AppUpdateManagerFactory.create(context.getApplicationContext())
        }
        return appUpdateManager
    }

    fun getLatestUpdateInfo(): AppUpdateInfo? {
        return latestUpdateInfo
    }

    /**
     * Call once from the Application before any other method. Calling it again registers another
     * install-state listener on the same manager, so each state would be delivered twice.
     */
    fun init(context: Application, loggingEnabled: Boolean) {
        this.appContext = context
        this.loggingEnabled = loggingEnabled
        getAppUpdateManager2(context)?.registerListener { installState ->
            onInstallStateUpdate(installState)
        }

    }

    private fun onInstallStateUpdate(installState: InstallState) {
        logDebug("install  state = ${installState}")
        UpdateManager.notifyStateChanged(installState)
        // REQUIRES_UI_INTENT and any other status fall through here and reach listeners only
        // through onStateChanged.
        when (installState.installStatus()) {
            InstallStatus.DOWNLOADED -> {
                UpdateManager.notifyDownloaded()
            }
            InstallStatus.PENDING -> {
                UpdateManager.notifyPending()
            }
            InstallStatus.DOWNLOADING -> {
                UpdateManager.notifyProgress(installState)
            }
            InstallStatus.INSTALLING -> {
                UpdateManager.notifyInstalling()
            }
            InstallStatus.INSTALLED -> {
                UpdateManager.notifyInstalled()
            }
            InstallStatus.CANCELED -> {
                UpdateManager.notifyCanceled()
            }
            InstallStatus.FAILED -> {
                UpdateManager.notifyFailed()
            }
        }

    }

    /**
     * For a flexible update, call this after onDownloaded to install it; the Play library then
     * restarts the app. Does nothing before init, and errors are only logged.
     */
    fun completeUpdate() {
        try {
            val context = appContext ?: return
            getAppUpdateManager2(context)?.completeUpdate()
        } catch(e: Throwable){
            logError("umia", e)
        }
    }


    /**
     * Debug messages are written at error level under the shared tag, and only when logging was
     * enabled in init.
     */
    fun logDebug(msg:String)  {
        if(loggingEnabled){
            Log.e("UpgradeManger", msg)
        }
    }
    fun logError(msg:String, e: Throwable)  {
        if(loggingEnabled){
            Log.e("UpgradeManger", msg, e)
        }
    }

}
