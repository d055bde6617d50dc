package app.update

import com.google.android.play.core.appupdate.AppUpdateInfo

/**
 * Callback interface for update check results; the result is null when the check did not succeed.
 */
interface UpdateInfoCallback {
    /**
     * Null covers a failed or cancelled task and exceptions thrown while starting the check.
     */
    fun onUpdateInfo(result: AppUpdateInfo?)
}
