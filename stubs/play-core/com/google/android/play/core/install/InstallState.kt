// Stand-in for Google Play Core in-app updates (com.google.android.play:app-update), which Maven Central
// does not serve. Written from this app's callers: the store never offers an update.
package com.google.android.play.core.install

class InstallState(
    private val installStatus: Int,
    private val installErrorCode: Int,
    private val bytesDownloaded: Long,
    private val totalBytesToDownload: Long
) {
    fun installStatus(): Int = installStatus

    fun installErrorCode(): Int = installErrorCode

    fun bytesDownloaded(): Long = bytesDownloaded

    fun totalBytesToDownload(): Long = totalBytesToDownload
}

fun interface InstallStateUpdatedListener {
    fun onStateUpdate(state: InstallState)
}
