package motivation

import android.content.Context
import android.os.Handler
import android.os.Looper
import download.task.Downloader
import v4.DownloadCallback
import v4.DownloadTaskListener

/**
 * Downloads the motivation voices' recordings that are not in the voice folder yet, one after the
 * other, from the voice server ([downloadDomain] + the voice's path); [DownloadCallback] hears the
 * count done after each, then success, or the first failure.
 */
object MotivationVoiceDownloader {
    private const val FROM_TYPE = 0L

    /** The voice server's address: a setting, empty until set (nothing in the app sets it). */
    var downloadDomain: String = ""

    fun isNetworkAvailable(context: Context): Boolean = app.action.isNetworkAvailable(context)

    fun downloadAll(context: Context, listener: DownloadCallback) {
        val missing = MotivationVoices.all().filter { !MotivationVoices.fileOf(context, it).isFile }
        if (missing.isEmpty()) {
            Handler(Looper.getMainLooper()).post { listener.onSuccess(FROM_TYPE) }
            return
        }
        download(context, missing, 0, listener)
    }

    private fun download(context: Context, voices: List<MotivationVoice>, index: Int, listener: DownloadCallback) {
        val voice = voices[index]
        val file = MotivationVoices.fileOf(context, voice)
        file.parentFile?.mkdirs()
        val url = downloadDomain.trimEnd('/') + "/" + voice.detail
        Downloader.instance().download(url, file, voice.detail, object : DownloadTaskListener {
            override fun onProgress(fbUrl: String, i: Int) {}

            override fun onSuccess(fbUrl: String, fileName: String) {
                listener.onProgress(FROM_TYPE, voice.id, voice.detail, index + 1, voices.size)
                if (index + 1 < voices.size) {
                    download(context, voices, index + 1, listener)
                } else {
                    listener.onSuccess(FROM_TYPE)
                }
            }

            override fun onFailure(fbUrl: String, fileName: String, e: String?) {
                listener.onError(FROM_TYPE, e)
            }
        })
    }
}
