package listeners

/** Told how one file's download goes. */
interface RealListener {
    fun onProgress(url: String, progress: Int)
    fun onEnd(url: String, success: Boolean)
}
