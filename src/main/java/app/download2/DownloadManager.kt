package app.download2

import com.liulishuo.okdownload.OkDownload

/** The app's OkDownload queue. */
class DownloadManager private constructor() {
    fun queue(): DownloadManager = this

    /** Cancels every running and waiting download. */
    fun cancelAll() {
        OkDownload.with().downloadDispatcher().cancelAll()
    }

    companion object {
        private val INSTANCE = DownloadManager()

        @JvmStatic
        fun instance(): DownloadManager = INSTANCE
    }
}
