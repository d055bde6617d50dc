/*
 * Drives the Play in-app update flow and answers questions about it. `initialize` registers the
 * nested `UpgradeListener` with `UpdateManager` before requesting the first check, so that check's
 * result reaches `onCheckResult`. After that, every check result, install state change, download
 * and failure arrives through that listener, which updates the object's shared state:
 * `installStatus`, the `inProgress` flag, `pendingUpdate` and `availableVersion`. Screens call
 * `checkUpdate` to register the dialog launcher and to become the lifecycle owner whose `onResume`
 * collects hint events from a rendezvous channel. The status queries read `UpdateManager`'s latest
 * cached `AppUpdateInfo` instead of asking Play again, and `RatingPreferences` records which
 * version codes have already had the prompt.
 */
package app.rating

import android.app.Application
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ads.ids.AdForceShowPolicy
import app.fitness.PermissionHelper
import app.resource2.StringDecoder
import app.resource2.StringRes
import app.ui2.AsyncUtils
import app.update.UpdateInfoCallback
import app.update.UpdateLauncher
import app.update.UpdateManager
import app.update.UpdateStateListener
import app.update.UpdateStatusChecker
import app.update.UpgradeCallback
import appstate.AppVisibility
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallErrorCode
import com.google.android.play.core.install.model.InstallStatus
import core.AppContext
import core.AppPrefs
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.AnalyticsLogger
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import ui.toast.ToastHelper

/**
 * A singleton and also a lifecycle observer of whichever screen passed through `checkUpdate`; only
 * `onResume` and `onDestroy` add behaviour beyond the defaults.
 */
object AppUpgradeHelper : DefaultLifecycleObserver {
    /**
     * Holds the last status reported by `onStateUpdated`. It is reset to `UNKNOWN` on cancel and
     * when the post-download recheck returns info. `isInstalling`, `isDownloading` and `isPending`
     * compare against it.
     */
    private var installStatus = InstallStatus.UNKNOWN
    private val logTag = StringDecoder.decode("", "")
    /**
     * Weak, so the singleton does not keep a destroyed activity alive; `ResumeStateCollector`
     * reads it to anchor the toast and shows nothing once it has been cleared.
     */
    private var activityRef: WeakReference<ComponentActivity>? = null

    /**
     * Computed once when the object is first touched and passed to `UpdateManager.init`; later
     * policy changes do not affect it.
     */
    private var skipUpdate = !AdForceShowPolicy.isForceShowAlways()
    /**
     * Set only by `logUpdateState` and used only in its log line.
     */
    private var pendingUpdate = false

    // -1 until a pending update reports its version code
    private var availableVersion = -1

    // Rendezvous channel: a result is handed over only while a resumed screen collects it
    private val resultFlow = Channel<Boolean>()
    /**
     * Because the flow comes from `receiveAsFlow`, each sent value goes to exactly one collector
     * rather than to every resumed screen.
     */
    val resultState: Flow<Boolean> = resultFlow.receiveAsFlow()

    /**
     * `startUpgrade` relies on the launcher that `checkUpdate` registers with an activity.
     */
    private val dialogHelper = UpdateLauncher()
    /**
     * Set by `requestUpdateCheck`. It is cleared by the listener's `onFinished`, `onCheckResult`,
     * `onFailed` and `onCanceled`, and while it is set further check requests are refused.
     */
    private var inProgress = AtomicBoolean(false)

    private val upgradeListener: UpdateStateListener = UpgradeListener()

    /**
     * Calls `hasPendingUpdate`, which reads `UpdateManager`'s cached info rather than the
     * `updateInfo` argument. `availableVersion` is overwritten only when an update is pending, so
     * otherwise it keeps -1 or its earlier value.
     */
    private fun logUpdateState(updateInfo: AppUpdateInfo) {
        pendingUpdate = hasPendingUpdate()
        if (pendingUpdate) {
            availableVersion = updateInfo.availableVersionCode()
        }
        AnalyticsLogger
            .tagged(logTag)
            .warn("$pendingUpdate$availableVersion")
    }

    /**
     * Asks `UpdateManager` to complete the downloaded update, then removes the notification that
     * `UpgradeStatusCallback` may have posted.
     */
    private fun onUpdateReady() {
        UpdateManager.completeUpdate()
        UpgradeNotifier.cancelNotification(AppContext.context())
    }

    /**
     * 权限100%通过的时候才去进行更新的流程
     */
    val isUpdateAllowed: Boolean
        get() = PermissionHelper.isGranted() && hasPendingUpdate()

    /**
     * False when no update info has been cached yet.
     */
    val isFlexibleUpdatePending: Boolean
        get() {
            return UpdateManager.getLatestUpdateInfo()?.let {
                UpdateStatusChecker.isFlexiblePending(it)
            } ?: false
        }

    /**
     * Remembers the activity, subscribes this object to its lifecycle so `onResume` starts
     * collecting hints, and gives the launcher a `DialogCallback` wrapping `onStartDownload`
     * before requesting a check.
     */
    fun checkUpdate(
        activity: AppCompatActivity,
        onStartDownload: (Boolean) -> Unit
    ) {
        AnalyticsLogger
            .tagged(logTag)
            .debug(activity.javaClass.simpleName)
        activityRef = WeakReference(activity)
        activity.lifecycle.addObserver(this)
        with(dialogHelper) {
            registerLauncher(activity)
            setListener(DialogCallback(onStartDownload))
        }
        requestUpdateCheck()
    }

    /**
     * Based only on the status last pushed through `onStateUpdated`, not on the cached
     * `AppUpdateInfo`.
     */
    fun isUpdateRunning(): Boolean {
        return isDownloading || isInstalling || isPending
    }

    /**
     * Returns true only for the first call per version code. For example, if the stored list holds
     * "41" and the current code is 42, "42" is appended, the list is saved and the call returns
     * true; a second call then finds "42" and returns false. The inner `return` leaves the
     * function directly.
     */
    fun recordPromptShown(): Boolean {
        return if (isUpdateAllowed) {
            with(RatingPreferences) {
                val lastVersions: MutableList<String> = lastVersion
                    .split(StringDecoder.decode("", "")).toMutableList()
                val currentVersion = AppPrefs.versionCode(AppContext.context())
                return if (!lastVersions.contains(currentVersion.toString())) {
                    lastVersions += currentVersion.toString()
                    lastVersion = lastVersions.joinToString(StringDecoder.decode("", ""))
                    true
                } else {
                    false
                }
            }
        } else {
            false
        }
    }

    /**
     * Any one of four states counts as pending; the inner `return` exits the function, and missing
     * info gives false.
     */
    fun hasPendingUpdate(): Boolean {
        return UpdateManager.getLatestUpdateInfo()?.let {
            with(UpdateStatusChecker) {
                return canStartUpdate(it)
                        || isDownloaded(it)
                        || isDownloading(it)
                        || isPending(it)
            }
        } ?: false
    }

    /**
     * Maps dialog outcomes onto `onStartDownload`, passing true only on success. A cancel also
     * requests a fresh check before reporting false.
     */
    class DialogCallback(
        private val onStartDownload: (Boolean) -> Unit
    ) : UpgradeCallback {

        override fun onUpdateSuccess(result: Boolean) {
            AnalyticsLogger
                .tagged(StringDecoder.decode("", ""))
                .info("$result")
            onStartDownload(true)
        }

        override fun onUpdateFailed() {
            AnalyticsLogger
                .tagged(StringDecoder.decode("", ""))
                .warn(StringDecoder.decode("", ""))
            onStartDownload(false)
        }

        override fun onUpdateCanceled(isLatest: Boolean) {
            AnalyticsLogger
                .tagged(StringDecoder.decode("", ""))
                .info("$isLatest")
            requestUpdateCheck()
            onStartDownload(false)
        }

    }

    /**
     * Ignores the received value. It waits 100 ms and then shows `upgradeHint` over the decor view
     * of the remembered activity.
     */
    private class ResumeStateCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            delay(100)
            activityRef?.get()?.let {
                ToastHelper.showResId(
                    it,
                    it.window.decorView as ViewGroup,
                    StringRes.upgradeHint
                )
            }
        }
    }

    /**
     * Runs on an IO coroutine. Any throwable is logged and swallowed, so a failing `init` also
     * skips `addListener` and the first check.
     */
    fun initialize(app: Application) {
        AsyncUtils.launchIo {
            try {
                UpdateManager.init(app, skipUpdate)
                UpdateManager.addListener(upgradeListener)
                requestUpdateCheck()
            } catch (ee: Throwable) {
                Log.e(AsyncUtils.logTag, StringDecoder.decode("", ""), ee)
            }
        }
    }

    /**
     * Completes the install only when the cached info says the download is finished; a missing or
     * not-yet-downloaded update is just logged.
     */
    fun checkPendingInstall() {
        AnalyticsLogger
            .tagged(logTag)
            .info(StringDecoder.decode("", ""))
        val latestUpdateInfo = UpdateManager.getLatestUpdateInfo()
        if (latestUpdateInfo == null) {
            AnalyticsLogger
                .tagged(logTag)
                .warn(StringDecoder.decode("", ""))
            return
        }
        if (!UpdateStatusChecker.isDownloaded(latestUpdateInfo)) {
            AnalyticsLogger
                .tagged(logTag)
                .warn("${UpdateStatusChecker.describe(latestUpdateInfo)}")
            return
        }
        onUpdateReady()
    }

    /**
     * Checks run in this order: missing info gives false; an already downloaded update is
     * installed and gives true; a state that cannot start gives false; otherwise the launcher
     * starts the flow. The result is true only when `startUpgrade` returns 1. Its second argument
     * is true unless `PermissionHelper` reports a restriction.
     */
    fun startFlexibleUpdate(context: Context): Boolean {
        val latestUpdateInfo = UpdateManager.getLatestUpdateInfo()
        if (latestUpdateInfo == null) {
            AnalyticsLogger
                .tagged(logTag)
                .warn(StringDecoder.decode("", ""))
            return false
        }
        if (UpdateStatusChecker.isDownloaded(latestUpdateInfo)) {
            AnalyticsLogger
                .tagged(logTag)
                .warn(StringDecoder.decode("", ""))
            onUpdateReady()
            return true
        }
        if (!UpdateStatusChecker.canStartUpdate(latestUpdateInfo)) {
            AnalyticsLogger
                .tagged(logTag)
                .warn("${UpdateStatusChecker.describe(latestUpdateInfo)}")
            return false
        }
        val rec = dialogHelper.startUpgrade(
            context, !PermissionHelper.isRestricted(), latestUpdateInfo
        )
        return rec == 1
    }

    /**
     * Read-only counterpart of `recordPromptShown`. It is true when updating is allowed and the
     * current version code is not in the stored list, and any exception yields false.
     */
    fun shouldShowPrompt(): Boolean {
        try {
            if (isUpdateAllowed) {
                val currentVersion = AppPrefs.versionCode(AppContext.context())
                with(RatingPreferences) {
                    val lastVersions: List<String> = lastVersion
                        .split(StringDecoder.decode("", ""))
                    AnalyticsLogger
                        .tagged(logTag)
                        .warn("$currentVersion$lastVersions")
                    return !lastVersions.contains(currentVersion.toString())
                }
            }
        } catch (ee: Throwable) {
            Log.e(AsyncUtils.logTag, StringDecoder.decode("", ""), ee)
        }
        return false
    }

    /**
     * False when nothing is cached; otherwise it follows `UpdateStatusChecker.isDownloaded`.
     */
    val isUpdateReady: Boolean
        get() {
            val latestInfo = UpdateManager.getLatestUpdateInfo()
            if (latestInfo != null) {
                return UpdateStatusChecker.isDownloaded(latestInfo)
            }
            return false
        }

    /**
     * False when nothing is cached; otherwise it follows `UpdateStatusChecker.canStartUpdate`.
     */
    val isUpdateAvailable: Boolean
        get() {
            val latestInfo = UpdateManager.getLatestUpdateInfo()
            if (latestInfo != null) {
                return UpdateStatusChecker.canStartUpdate(latestInfo)
            }
            return false
        }

    /**
     * Goes by `UpdateStatusChecker.isFailed` on the cached info, and is false when nothing is
     * cached.
     */
    val isUpdateInstallable: Boolean
        get() {
            val latestInfo = UpdateManager.getLatestUpdateInfo()
            if (latestInfo != null) {
                return UpdateStatusChecker.isFailed(latestInfo)
            }
            return false
        }

    val isInstalling: Boolean
        get() = installStatus == InstallStatus.INSTALLING

    val isDownloading: Boolean
        get() = installStatus == InstallStatus.DOWNLOADING

    val isPending: Boolean
        get() = installStatus == InstallStatus.PENDING

    val isChecking: Boolean
        get() {
            return inProgress.get()
        }

    /**
     * The early return only logs a busy caller. `compareAndSet` ensures that if two callers both
     * pass the `get`, only one of them starts `checkForUpdate`.
     */
    fun requestUpdateCheck() {
        if (inProgress.get()) {
            AnalyticsLogger
                .tagged(logTag)
                .error(StringDecoder.decode("", ""))
            return
        }
        if (inProgress.compareAndSet(false, true)) {
            UpdateManager.checkForUpdate()
        }
    }

    /**
     * Used for logging in `onCheckResult`. The hash code and each flag are concatenated without
     * separators.
     */
    fun describeUpdateState(updateInfo: AppUpdateInfo?): String {
        return updateInfo?.let {
            with(UpdateStatusChecker) {
                val allowInstant =
                    canStartUpdate(it)
                val isDownloaded =
                    isDownloaded(it)
                val isDownloading =
                    isDownloading(it)
                val isInstalling =
                    isInstalling(it)
                val allowFlexibleUpdate =
                    isFlexibleUpdateAllowed(it)
                val isPending =
                    isPending(it)
                val availableVersionCode = it.availableVersionCode()
                val describe = describe(it)
                it.hashCode().toString() +
                        allowInstant + isDownloaded +
                        isDownloading + isInstalling +
                        allowFlexibleUpdate + isPending +
                        availableVersionCode + describe
            }
        } ?: StringDecoder.decode("", "")
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    /**
     * Each resume launches a new collecting coroutine in the owner's `lifecycleScope`.
     * `launchWhenResumed` suspends it while the owner is below `RESUMED`, and the scope cancels it
     * when the owner is destroyed.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        with(owner) {
            lifecycleScope.launchWhenResumed {
                resultState.collect(ResumeStateCollector())
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * Unsubscribes so the destroyed owner no longer drives this singleton.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        with(owner) {
            lifecycle.removeObserver(this@AppUpgradeHelper)
        }
    }

    /**
     * The only listener registered with `UpdateManager`, and it is where the object's shared state
     * is written.
     */
    private class UpgradeListener : UpdateStateListener() {
        override fun onStarted() {
            super.onStarted()
            AnalyticsLogger
                .tagged(StringDecoder.decode("", ""))
                .info(StringDecoder.decode("", ""))
        }

        /**
         * Clearing `inProgress` here lets the next `requestUpdateCheck` through.
         */
        override fun onFinished() {
            super.onFinished()
            inProgress.set(false)
            AnalyticsLogger
                .tagged(StringDecoder.decode("", ""))
                .info(StringDecoder.decode("", ""))
        }

        /**
         * The stored status feeds `isUpdateRunning`. An internal Play error also starts another
         * guarded check.
         */
        override fun onStateUpdated(state: InstallState) {
            super.onStateUpdated(state)
            AnalyticsLogger
                .tagged(StringDecoder.decode("", ""))
                .info("$state")
            installStatus = state.installStatus()
            // An internal Play error triggers a fresh check
            if (state.installErrorCode() == InstallErrorCode.ERROR_INTERNAL_ERROR) {
                requestUpdateCheck()
            }
        }

        /**
         * Waits 200 ms on the main thread, then runs a separate check whose result goes to
         * `UpgradeStatusCallback`, bypassing the `inProgress` guard.
         */
        override fun onDownloaded() {
            MainScope().launch {
                delay(200)
                UpdateManager
                    .checkForUpdateWith(UpgradeStatusCallback())
            }
        }

        /**
         * The flag is cleared before the null test, so even an empty result allows the next check.
         * A null result stops before `logUpdateState`.
         */
        override fun onCheckResult(updateInfo: AppUpdateInfo?) {
            inProgress.set(false)
            AnalyticsLogger
                .tagged(StringDecoder.decode("", ""))
                .info(describeUpdateState(updateInfo))
            if (updateInfo == null) return
            logUpdateState(updateInfo)
            with(UpdateStatusChecker) {
                if (canStartUpdate(updateInfo)
                    || isDownloaded(updateInfo)
                    || isPending(updateInfo)
                    || isDownloading(updateInfo)
                ) {
                    AnalyticsLogger
                        .tagged(StringDecoder.decode("", ""))
                        .warn(StringDecoder.decode("", ""))
                }
            }
        }

        /**
         * `send` on the rendezvous channel suspends this coroutine until a resumed screen
         * collects, so the hint toast appears only once a screen is in front.
         */
        override fun onFailed() {
            super.onFailed()
            inProgress.set(false)
            AnalyticsLogger
                .tagged(StringDecoder.decode("", ""))
                .warn(StringDecoder.decode("", ""))
            MainScope().launch {
                resultFlow.send(true)
            }
        }

        /**
         * The hint is queued only while the app is not visible; it is delivered when a screen
         * resumes and collects.
         */
        override fun onUpgradePending() {
            super.onUpgradePending()
            AnalyticsLogger
                .tagged(StringDecoder.decode("", ""))
                .info(StringDecoder.decode("", ""))
            if (!AppVisibility.isVisible(AppContext.context())) {
                MainScope().launch {
                    resultFlow.send(true)
                }
            }
        }

        override fun onProgress(bytesDownloaded: Long, totalBytesToDownload: Long) {
            super.onProgress(bytesDownloaded, totalBytesToDownload)
            AnalyticsLogger
                .tagged(StringDecoder.decode("", ""))
                .info("$bytesDownloaded$totalBytesToDownload")
        }

        /**
         * Resetting to `UNKNOWN` makes `isUpdateRunning` false until a new state arrives.
         */
        override fun onCanceled() {
            super.onCanceled()
            inProgress.set(false)
            AnalyticsLogger
                .tagged(StringDecoder.decode("", ""))
                .warn(StringDecoder.decode("", ""))
            installStatus = InstallStatus.UNKNOWN
        }

        /**
         * Ignores a null result. Otherwise it resets `installStatus` and posts the notification
         * when the update is downloaded, which `onUpdateReady` later cancels.
         */
        private class UpgradeStatusCallback : UpdateInfoCallback {
            override fun onUpdateInfo(latestValid: AppUpdateInfo?) {
                latestValid?.let {
                    installStatus = InstallStatus.UNKNOWN
                    if (UpdateStatusChecker.isDownloaded(latestValid)) {
                        UpgradeNotifier.showNotification(AppContext.context())
                        AnalyticsLogger
                            .tagged(StringDecoder.decode("", ""))
                            .warn(StringDecoder.decode("", ""))
                    }
                }
            }
        }
    }
}
