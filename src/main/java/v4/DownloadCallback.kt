package v4

/** Told how a voice download goes: progress of a task, then its success or failure. */
interface DownloadCallback {
    fun onProgress(taskId: Long, name: String, id: String, percent: Int, total: Int)
    fun onError(taskId: Long, message: String?)
    fun onSuccess(taskId: Long)
}
