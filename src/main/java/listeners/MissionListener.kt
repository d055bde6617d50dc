package listeners

/** Told how a batch of downloads goes: each file done, then the whole batch done or failed. */
interface MissionListener {
    fun onProgress(pageId: Long, url: String, path: String, done: Int, total: Int) {}
    fun onCompleted(pageId: Long)
    fun onFailed(pageId: Long, message: String) {}
}
