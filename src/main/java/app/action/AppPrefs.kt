/*
 * Bridges OkDownload's DownloadListener1 to a Listener1Callback. start enqueues the task with an
 * anonymous listener whose five overrides each pass their arguments straight to the callback. The
 * callback therefore hears taskStart, retry, connected, progress and taskEnd in whatever order
 * OkDownload raises them.
 */
package app.action

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist

/** The action downloader's scheduler: queues each task on OkDownload and reports to its callback. */
class AppPrefs {
    fun start(task: DownloadTask, callback: Listener1Assist.Listener1Callback) {
        // A fresh listener is made on each call, so one AppPrefs can run several tasks, each
        // reporting to its own callback.
        task.enqueue(object : DownloadListener1() {
            override fun taskStart(task: DownloadTask, model: Listener1Assist.Listener1Model) = callback.taskStart(task, model)
            override fun retry(task: DownloadTask, cause: ResumeFailedCause) = callback.retry(task, cause)
            override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) =
                callback.connected(task, blockCount, currentOffset, totalLength)
            override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) = callback.progress(task, currentOffset, totalLength)
            // The end cause, the underlying exception (which may be null) and the model all reach
            // the callback unchanged.
            override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, model: Listener1Assist.Listener1Model) =
                callback.taskEnd(task, cause, realCause, model)
        })
    }
}
