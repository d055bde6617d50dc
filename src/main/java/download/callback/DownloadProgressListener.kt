package download.callback

import v4.DownloadTaskListener

/** Told of one download's progress and end, under the names the audio downloader uses. */
interface DownloadProgressListener : DownloadTaskListener {
    override fun onProgress(fbUrl: String, progress: Int) {}

    fun onDownloadSuccess(fbUrl: String, fileName: String)

    fun onDownloadError(fbUrl: String, fileName: String, error: String?)

    override fun onSuccess(fbUrl: String, fileName: String) = onDownloadSuccess(fbUrl, fileName)

    override fun onFailure(fbUrl: String, fileName: String, e: String?) = onDownloadError(fbUrl, fileName, e)
}
