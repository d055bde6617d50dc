/*
 * Reports success or failure for AudioDownloader's download-and-unzip flow.
 */
package app.audio

interface DownloadCallback {
    fun onSuccess()
    fun onError()
}
