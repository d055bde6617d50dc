/*
 * Merges callbacks from two download tasks, ids 2 and 3, into progress values and a completion
 * count. These are held in Ref cells that the caller also reads, and callback is invoked after
 * each change so the caller can redraw a combined figure. An error cancels every queued download
 * in DownloadManager and forwards the error to the outer listener on the UI thread. Once two
 * successes are counted, the outer listener gets a single onSuccess with task id 0.
 */
package app.audiodownload

import android.content.Context
import app.analytics.Analytics2
import app.download2.DownloadManager
import app.resource2.StringDecoder
import app.ui.UiHandler
import kotlin.jvm.internal.Ref
import v4.DownloadCallback

class DownloadListener(
    private val completedCount: Ref.IntRef,
    private val progress3: Ref.IntRef,
    private val callback: () -> Unit,
    private val progress2: Ref.IntRef,
    private val context: Context,
    private val listener: DownloadCallback?
) :
    DownloadCallback {
    override fun onProgress(taskId: Long, name: String, id: String, percent: Int, total: Int) {
        if (taskId == 3L) {
            // Converts to a percentage by integer division, so percent 30 of total 60 gives 50. A
            // zero total throws ArithmeticException.
            progress3.element = percent * 100 / total
        } else if (taskId == 2L) {
            progress2.element = percent * 100 / total
        }
        callback.invoke()
    }

    override fun onError(taskId: Long, message: String?) {
        DownloadManager.instance().queue().cancelAll()
        UiHandler.post(context) {
            notifyError(listener, taskId, message, it)
        }

        Analytics2.logEvent(context, StringDecoder.decode("", ""), message ?: "")
    }

    override fun onSuccess(taskId: Long) {
        // The count goes up for any task id, before the 2/3 check, so the threshold below counts
        // successes rather than distinct tasks.
        completedCount.element++
        if (taskId == 3L) {
            progress3.element = 100
            callback.invoke()
        } else if (taskId == 2L) {
            progress2.element = 100
            callback.invoke()
        }

        // Both downloads (task 2 and task 3) have finished
        if (completedCount.element >= 2) {
            UiHandler.post(context) {
                notifyFinished(listener, it)
            }
            Analytics2.logEvent(
                context,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        }
    }

    companion object {
        private fun notifyError(
            listener: DownloadCallback?,
            taskId: Long,
            message: String?,
            context: Context
        ) {
            listener?.onError(taskId, message)
        }

        private fun notifyFinished(listener: DownloadCallback?, context: Context) {
            listener?.onSuccess(0L)
        }
    }
}
