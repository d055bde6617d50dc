/*
 * Runs account data sync and remote zip deletion as coroutines on the main dispatcher, doing the
 * blocking work on the IO dispatcher and reporting back through an optional SyncDataListener. Each
 * entry point first checks network and login, failing the listener at once if either is missing.
 * syncUserData must run on the main thread; it cancels the previous sync job and any active
 * Firebase Storage transfers of remote_backup.json, then builds the worker by reflection and runs
 * its sync. The two job fields hold the latest launched jobs, so a new call cancels the older one;
 * result status 1 means success and 2 failure.
 */
package androidx.core.lg.sync

import android.content.Context
import android.os.Looper
import androidx.core.lg.Analytics
import androidx.core.lg.UserSession
import com.zaldadex.workout.commonutils.io.NetworkException
import com.obrobex.firebase_analytics.AnalyticsEventLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppContext
import unnamed.DeviceInfo
import unnamed.NetworkUtils

object SyncManager {

    /**
     * Callbacks from launched jobs run on Dispatchers.Main, while early check failures are
     * reported on the caller's thread without onStart; onStart has an empty default so callers may
     * handle only the outcome.
     */
    interface SyncDataListener {

        fun onStart() {}

        fun onSuccess()

        fun onFailure(e: Exception)
    }

    /**
     * Replaced on each call after the previous job is cancelled, so only the newest call's
     * listener hears a result.
     */
    private var syncJob: Job? = null
    private var deleteJob: Job? = null

    /**
     * Instantiates the worker from its class name.
     */
    private fun createWorker(workerId: String): BaseSyncUserDataWorker? {
        // Needs a no-argument constructor; any reflection or cast failure is printed and becomes
        // null, which syncUserData reports as a failure.
        return runCatching {
            Class.forName(workerId).asSubclass(BaseSyncUserDataWorker::class.java)
                .getDeclaredConstructor().newInstance() as BaseSyncUserDataWorker
        }.getOrElse {
            it.printStackTrace()
            null
        }
    }

    private fun isMainThread(): Boolean {
        return Looper.myLooper() == Looper.getMainLooper()
    }

    fun deleteUserZipData(context: Context, syncDataListener: SyncDataListener?) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            Analytics.statusReporter.sync(SyncStatus(3))
            syncDataListener?.onFailure(NetworkException())
            return
        }

        if (!UserSession.isLoggedIn()) {
            Analytics.statusReporter.sync(SyncStatus(3))
            syncDataListener?.onFailure(SyncException("can't delete without a login user"))
            return
        }

        // Cancelling first means an older delete call's result is dropped by the isActive check
        // rather than delivered to its listener.
        deleteJob?.cancel()
        deleteJob = GlobalScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                UserZipDeleter().delete()
            }

            if (!isActive) return@launch

            // Statuses other than 1 and 2 produce no callback at all, so the listener is never
            // told.
            when (result.status) {
                1 -> {
                    Logger.log("delete completed success")
                    syncDataListener?.onSuccess()
                }
                2 -> {
                    val msg = result.message
                    Logger.log("delete completed fail: $msg")
                    syncDataListener?.onFailure(SyncException(msg))
                }
            }
        }
    }

    fun logAnalyticsEvent(title: String, detail: String) =
        AnalyticsEventLogger.logEvent(AppContext.get(), title, detail)

    fun syncUserData(
        context: Context, workerClass: Class<out BaseSyncUserDataWorker>,
        syncDataListener: SyncDataListener?, forcePush: Boolean
    ) {
        // Throws instead of using the listener, so a caller on a background thread gets an
        // exception, not onFailure.
        if (!isMainThread()) {
            throw SyncException("please call syncUserData in main thread!!")
        }

        if (!NetworkUtils.isNetworkAvailable(context)) {
            Analytics.statusReporter.sync(SyncStatus(3))
            syncDataListener?.onFailure(NetworkException())
            return
        }

        if (!UserSession.isLoggedIn()) {
            Analytics.statusReporter.sync(SyncStatus(3))
            syncDataListener?.onFailure(SyncException("can't sync without a login user"))
            return
        }

        logAnalyticsEvent("account_sync_start", "")

        syncJob?.cancel()

        // stop previous restore task
        UserSession.firebaseStorage.getActiveDownloadTasks()
            .forEach {
                val name = it.snapshot.storage.name
                // Matches by the storage reference's file name, so any active transfer of
                // remote_backup.json is cancelled, whichever call started it.
                if (name.isNotEmpty() && name == "remote_backup.json") {
                    it.cancel()
                    Logger.log(">>>>>cancel download task of $name <<<<<")
                }
            }
        // stop previous backup task
        UserSession.firebaseStorage.getActiveUploadTasks()
            .forEach {
                val name = it.snapshot.storage.name
                if (name.isNotEmpty() && name == "remote_backup.json") {
                    it.cancel()
                    Logger.log(">>>>>cancel upload task of $name <<<<<")
                }
            }

        Logger.log("start sync...")
        // forcePush is also passed to the worker's sync call below.
        if (forcePush) {
            Analytics.statusReporter.sync(SyncStatus(1))
        }
        syncDataListener?.onStart()
        val work = createWorker(workerClass.name)
        if (work != null) {
            syncJob = GlobalScope.launch(Dispatchers.Main) {
                val result = withContext(Dispatchers.IO) {
                    work.sync(forcePush)
                }

                // A newer syncUserData call cancels this job while the worker runs, and this check
                // then drops the stale result.
                if (!isActive) return@launch

                when (result.status) {
                    1 -> {
                        Logger.log("sync completed success")
                        logAnalyticsEvent("account_sync_success", UserSession.getUserId() + "->" + DeviceInfo.describe(context))
                        syncDataListener?.onSuccess()
                    }
                    2 -> {
                        val msg = result.message
                        Logger.log("sync completed fail: $msg")
                        logAnalyticsEvent("account_sync_fail", msg + "")
                        syncDataListener?.onFailure(SyncException(msg))
                    }
                }
            }
        } else {
            // onStart has already fired on this path, so listeners see a start followed directly
            // by this failure.
            syncDataListener?.onFailure(SyncException("can't get worker instance"))
        }
    }
}
