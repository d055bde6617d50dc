package app.audiodownload

import android.content.Context
import android.content.SharedPreferences
import unnamed.AppContext

private fun prefs(context: Context = AppContext.get()): SharedPreferences =
    context.getSharedPreferences("audio_download", Context.MODE_PRIVATE)

/** Whether the coach's downloaded voice is in use: it is once its download has completed. */
object AudioDownloadState {
    @JvmStatic
    fun isEnabled(): Boolean = DownloadPrefs.isCompleted()
}

/** The voice whose audio files are downloaded and read (the man's, the one the app downloads). */
object AudioDownloadConfig {
    @JvmStatic
    fun current(): Boolean = true
}

/** Whether the voice download has completed, kept across starts. */
object DownloadPrefs {
    private const val KEY_COMPLETED = "completed"

    @JvmStatic
    fun isCompleted(): Boolean = prefs().getBoolean(KEY_COMPLETED, false)

    @JvmStatic
    fun setCompleted(completed: Boolean) {
        prefs().edit().putBoolean(KEY_COMPLETED, completed).apply()
    }
}

/** Whether a voice download is running now. */
object DownloadState {
    @Volatile
    private var downloading = false

    @JvmStatic
    fun isDownloading(): Boolean = downloading

    @JvmStatic
    fun setDownloading(downloading: Boolean) {
        this.downloading = downloading
    }
}
