/*
 * Callback contract reporting integer download progress, then either success or failure.
 */
package app.download

interface DownloadCallback {
    fun onProgress(progress: Int)
    fun onSuccess()
    fun onFailure()
}
