package unzip

/** What Unzipper reports: start, success, or the exception that stopped it. */
interface UnzipCallback {
    fun onStart()
    fun onSuccess()
    fun onError(e: Exception?)
}
