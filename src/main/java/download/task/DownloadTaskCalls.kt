/*
 * Adapts Downloader and DownloadTaskManager to the call forms their callers use. It wraps one
 * download in an Rx Single, keeps batch listeners per page in AppLog, and logs everything under
 * one tag through Logger.
 */
package download.task

import android.util.Log
import io.reactivex.Single
import listeners.MissionListener
import models.MissionResult
import v4.DownloadTaskListener
import java.io.File
import java.util.concurrent.ConcurrentHashMap

// What DownloadTaskManager and the audio downloader call in this package under other forms.

fun DownloadTaskManager.Companion.getInstance(): DownloadTaskManager = instance

/**
 * Property form of Downloader.getInstance, so Kotlin callers can write Downloader.instance.
 */
val Downloader.Companion.instance: Downloader get() = getInstance()

/** One file of a batch as an Rx Single: the download's end as a result (never an error). */
fun Downloader.download(url: String, file: File, name: String, referer: String, userAgent: String, from: String): Single<MissionResult> =
    Single.create { emitter ->
        download(url, file, name, object : DownloadTaskListener {
            // A finished download becomes a successful result that carries the task name, the url
            // and the target file's absolute path.
            override fun onSuccess(fbUrl: String, fileName: String) {
                emitter.onSuccess(MissionResult(true, name, url, file.absolutePath))
            }

            override fun onProgress(fbUrl: String, i: Int) {}

            // A failure is also emitted through onSuccess, marked false and holding an Exception
            // built from the message, so subscribers read the failure from the result and never
            // receive an error signal.
            override fun onFailure(fbUrl: String, fileName: String, e: String?) {
                emitter.onSuccess(MissionResult(false, name, url, file.absolutePath, Exception(e)))
            }
        }, from)
    }

/** The batch listeners and what they are told. */
object AppLog {
    /**
     * Keyed by page id. It is a concurrent map, so registering listeners and ending batches from
     * different threads does not corrupt it.
     */
    private val listeners = ConcurrentHashMap<Long, MutableList<MissionListener>>()

    fun onBatchListener(pageId: Long, listener: MissionListener) {
        // A page can hold several listeners. Each one is appended, duplicates included.
        listeners.getOrPut(pageId) { ArrayList() }.add(listener)
    }

    fun onMissionDone(pageId: Long, url: String, path: String, done: Int, total: Int) {
        // Iterates over a copy of the list, so a listener added during these callbacks does not
        // disturb the loop. A page with no listeners is ignored.
        listeners[pageId]?.toList()?.forEach { it.onProgress(pageId, url, path, done, total) }
    }

    fun onBatchDone(pageId: Long) {
        // remove ends the batch and hands back its listeners. Each registration therefore hears
        // completion or failure at most once, and later progress for that page reaches no one.
        listeners.remove(pageId)?.forEach { it.onCompleted(pageId) }
    }

    fun onBatchFailed(pageId: Long, message: String) {
        listeners.remove(pageId)?.forEach { it.onFailed(pageId, message) }
    }

    fun clear() = listeners.clear()
}

object Logger {
    private const val TAG = "DownloadTaskManager"
    fun debug(message: String) { Log.d(TAG, message) }
    fun warn(message: String) { Log.w(TAG, message) }
    fun report(event: String, detail: String) { Log.i(TAG, "$event: $detail") }
    fun error(message: String, e: Throwable?) { Log.e(TAG, message, e) }
    fun logException(e: Throwable?) { if (e != null) Log.e(TAG, e.message ?: "", e) }
}
