package app.music

/** What a music download reports, by the URL (or name) it was started with. */
interface DownloadListener {
    fun downloadProgress(url: String, progress: Int)
    fun onDownloadSuccess(url: String)
    fun onDownloadError(url: String)
    fun decodeSuccess(url: String)
    fun decodeFailed(url: String)
}
