package app.audiodownload

import android.content.Context
import app.audio.AudioDownloader
import app.settings.NameTipList
import kotlin.jvm.internal.Ref
import listeners.MissionListener
import v4.DownloadCallback

/**
 * The coach's voice download: the base zip (task 3), then the audio of the exercise names and coach
 * tips not yet on the device (task 2). The listener hears the overall progress, then success (task 0)
 * once both are done, or the first error.
 */
object AudioDownloadHelper {
    private const val BASE_ZIP = "base"
    private const val KEY_STATE = "state"

    /** Keeps the step the download last reached. */
    @JvmStatic
    fun saveState(context: Context, state: String) {
        context.getSharedPreferences("audio_download", Context.MODE_PRIVATE).edit().putString(KEY_STATE, state).apply()
    }

    @JvmStatic
    fun startDownload(context: Context, listener: DownloadCallback?) {
        val completed = Ref.IntRef()
        val progress2 = Ref.IntRef()
        val progress3 = Ref.IntRef()
        val all = DownloadListener(completed, progress3, {
            listener?.onProgress(0L, "", "", (progress2.element + progress3.element) / 2, 100)
        }, progress2, context, listener)
        val files = FallbackDownloadListener(context, Ref.BooleanRef(), {}, all)
        val base = InnerDownloadListener(Ref.BooleanRef(), context, { downloadFiles(context, files) }, all)
        AudioDownloader.downloadAudio(BASE_ZIP, object : app.audio.DownloadCallback {
            override fun onSuccess() = base.onSuccess(3L)
            override fun onError() = base.onError(3L, null)
        }, false, false)
    }

    private fun downloadFiles(context: Context, files: DownloadCallback) {
        val exercises = innerWorkoutBaseDataMission(context).values
        val names = exercises.mapNotNull { it.name }
        val tips = exercises.flatMap { it.coachTips ?: emptyList() }.mapNotNull { it?.text }
        if (innerDisDiffDataComplete(context, names + tips)) {
            files.onSuccess(2L)
            return
        }
        AudioDownloader.downloadMissions(NameTipList(System.currentTimeMillis(), names, tips, WorkoutLogger.isEnabled()), object : MissionListener {
            override fun onProgress(pageId: Long, url: String, path: String, done: Int, total: Int) =
                files.onProgress(2L, path, url, done, total)

            override fun onCompleted(pageId: Long) = files.onSuccess(2L)

            override fun onFailed(pageId: Long, message: String) = files.onError(2L, message)
        })
    }
}
