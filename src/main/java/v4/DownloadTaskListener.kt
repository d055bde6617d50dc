package v4

/** What Downloader reports for one file: progress in percent, success, or failure with its reason. */
interface DownloadTaskListener {
    fun onSuccess(fbUrl: String, fileName: String)
    fun onProgress(fbUrl: String, i: Int)
    fun onFailure(fbUrl: String, fileName: String, e: String?)
}
