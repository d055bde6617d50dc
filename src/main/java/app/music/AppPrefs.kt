package app.music

import android.content.Context
import app.download.DownloadCallback
import app.download.MusicDownloader

/** Starts a music pack download through MusicDownloader and reports it to a DownloadListener. */
object AppPrefs {
    /** MusicDownloader unpacks before it reports success, so success is both "downloaded" and "decoded". */
    fun downloadMusic(context: Context, name: String?, listener: DownloadListener) {
        val key = name ?: ""
        MusicDownloader.downloadMusic(key, object : DownloadCallback {
            override fun onProgress(progress: Int) = listener.downloadProgress(key, progress)

            override fun onSuccess() {
                listener.onDownloadSuccess(key)
                listener.decodeSuccess(key)
            }

            override fun onFailure() = listener.onDownloadError(key)
        })
    }
}
