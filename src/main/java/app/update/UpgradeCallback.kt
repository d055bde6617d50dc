/*
 * Receives the outcome of an update flow launched by UpdateLauncher.
 */
package app.update

/**
 * 更新事件回调接口。
 */
interface UpgradeCallback {
    fun onUpdateSuccess(isFlexibleUpdate: Boolean)
    fun onUpdateFailed()
    fun onUpdateCanceled(isFlexibleUpdate: Boolean)
}
