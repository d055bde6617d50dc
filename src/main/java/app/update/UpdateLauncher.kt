/*
 * Starts a Play in-app update flow from an activity and maps the activity result back to an
 * UpgradeCallback. registerLauncher must run first. startUpgrade then picks an update type with
 * selectUpdateType, checks that the type is allowed, and hands the info and launcher to the
 * AppUpdateManager shared through UpdateManager. The upgrading flag and upgradeType set by
 * startUpgrade are read when the result arrives, so one launcher tracks one flow at a time.
 */
package app.update

import android.app.Activity
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType

class UpdateLauncher() {

    /**
     * Null until registerLauncher runs; startUpgrade returns 2 while it is null.
     */
    private var launcher: ActivityResultLauncher<IntentSenderRequest>? = null
    private var listener: UpgradeCallback? = null
    /**
     * True only between a flow that actually started and its result; OK and cancel results are
     * ignored while it is false.
     */
    private var upgrading: Boolean = false
    /**
     * Set by every startUpgrade call that gets past the launcher check, even when the flow then
     * fails to start.
     */
    private var upgradeType: Int = 0   // 0 = no update, 1 = immediate, 2 = flexible

    /**
     * Must be called before the activity is started, as the Activity Result API requires,
     * typically in onCreate; a later call throws, and a new registration replaces the old
     * launcher.
     */
    fun registerLauncher(activity: ComponentActivity) {
        launcher = activity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult())
        {result -> onActivityResult(result)}
    }

    companion object

    fun setListener(listener: UpgradeCallback) {
        this.listener = listener
    }

    /**
     * Clears the upgrading flag before notifying, so a second result for the same flow is not
     * reported twice.
     */
    private fun onActivityResult(result: ActivityResult) {
        UpdateManager.logDebug("update result = " + result)
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // User accepted the update
                if (upgrading) {
                    upgrading = false
                    if (upgradeType != 0) {
                        // upgradeType 2 means flexible, so a flexible flow reports true and an
                        // immediate one reports false.
                        listener?.onUpdateSuccess(upgradeType == 2)
                    }
                }
            }
            Activity.RESULT_CANCELED -> {
                // User cancelled (or the flow was cancelled)
                if (upgrading) {
                    upgrading = false
                    if (upgradeType != 0) {
                        listener?.onUpdateCanceled(upgradeType == 2)
                    }
                }
            }
            com.google.android.play.core.install.model.ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                // In-app update flow failed
                if (upgrading) {
                    upgrading = false
                }
                // Unlike OK and cancel, a failure is reported even when no flow is marked as
                // running.
                listener?.onUpdateFailed()
            }
        }
    }

    /**
     * Returns 1 when the update flow started, 2 when no launcher is registered,
     * 3 when no update is available and 4 when starting the flow failed.
     */
    fun startUpgrade(context: Context, isFlexibleUpdate: Boolean, updateInfo: AppUpdateInfo): Int {
        try {
            UpdateManager.logDebug("startUpgrade :" + (if (isFlexibleUpdate) "flexible" else "immediate"))

            val launch = launcher
            if (launch == null) {
                UpdateManager.logDebug("please register first !")
                return 2
            }

            // Example: flexible requested but only immediate allowed gives 1, so an immediate flow
            // is launched.
            upgradeType = selectUpdateType(isFlexibleUpdate, updateInfo)
            if (upgradeType == 0) {
                UpdateManager.logDebug("no update !")
                return 3
            }

            // upgradeType == 2 turns the chosen type back into the flexible flag, which can differ
            // from isFlexibleUpdate after a fallback.
            upgrading =
                startUpdateFlow(context, upgradeType == 2,
                    updateInfo, launch)

            return if (upgrading)
                1
            else 4
        } catch(e: Throwable){
            // Any throwable, including one from the Play library, is logged and reported as 4
            // without changing upgrading.
            UpdateManager.logError("umsu", e)
            return 4
        }
    }

    /** Re-usable helper */
    private fun startUpdateFlow(
        context: Context,
        isFlexibleUpdate: Boolean,
        info: AppUpdateInfo,
        launcher: ActivityResultLauncher<IntentSenderRequest>
    ): Boolean {
        // Check BEFORE starting
        val updateType =
            if (isFlexibleUpdate) AppUpdateType.FLEXIBLE else AppUpdateType.IMMEDIATE

        // Checked again here although selectUpdateType already chose an allowed type, so false is
        // returned before any flow starts.
        if (!info.isUpdateTypeAllowed(updateType)) {
            UpdateManager.logDebug( "upgrade not allowed !")
            return false
        }

        // Uses the single AppUpdateManager cached in UpdateManager, so the flow and the
        // install-state listener registered in init share one instance.
        val appUpdateManager = UpdateManager.getAppUpdateManager2(context)
        return if (appUpdateManager != null) {
            // Returns the library's answer on whether the flow started; the outcome later arrives
            // in onActivityResult.
            appUpdateManager.startUpdateFlowForResult(
                info,
                launcher,
                AppUpdateOptions
                    .newBuilder(updateType)
                    .build()
            )
        } else {
            false
        }
    }

    /**
     * Returns 0 when no update can be started, 1 for an immediate and 2 for a flexible update.
     * Falls back to the other type when the requested one is not allowed.
     */
    fun selectUpdateType(isFlexibleUpdate: Boolean, updateInfo: AppUpdateInfo): Int {
        // All three checks read the same info object, so they describe one snapshot from the last
        // update check.
        val stateChecker = UpdateStatusChecker

        val updateAvailable = stateChecker.isUpdateAvailable(updateInfo)
        val flexibleAllowed = stateChecker.isFlexibleUpdateAllowed(updateInfo)
        val immediateAllowed = stateChecker.isImmediateUpdateAllowed(updateInfo)

        if (!updateAvailable) {
            return 0
        }

        // An available update with neither type allowed is treated like no update.
        if (!flexibleAllowed && !immediateAllowed) {
            return 0
        }

        // The requested type wins when it is allowed, otherwise the other one is used: flexible
        // requested with only immediate allowed gives 1, and immediate requested with only
        // flexible allowed gives 2.
        return if (isFlexibleUpdate)
            if (flexibleAllowed) 2 else 1
        else
            if (immediateAllowed) 1 else 2;

    }


}
