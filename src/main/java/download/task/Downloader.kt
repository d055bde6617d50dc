/*
 * Holds one lazily created Downloader. It turns each request into an OkDownload task in the target
 * file's folder and passes the task's callbacks on to the DownloadTaskListener as progress,
 * success or failure.
 */
package download.task

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import v4.DownloadTaskListener
import java.io.File

/** Single-file downloads through OkDownload; the listener hears progress (percent) and the end. */
class Downloader private constructor() {

    companion object {
        /**
         * Created on first access; instance and getInstance both return this same object.
         */
        private val INSTANCE by lazy { Downloader() }

        @JvmStatic
        fun instance(): Downloader = INSTANCE

        @JvmStatic
        fun getInstance(): Downloader = INSTANCE
    }

    /** Downloads [url] into [file] (always afresh); [subPath] and [tag] only name the task. */
    fun download(url: String, file: File, subPath: String, listener: DownloadTaskListener?, tag: String = "") {
        // If the file has no parent folder, no task is made and the listener is never called.
        val dir = file.parentFile ?: return
        val task = DownloadTask.Builder(url, dir)
            .setFilename(file.name)
            .setPassIfAlreadyCompleted(false)
            .setMinIntervalMillisCallbackProcess(100)
            .build()
        // The tag is tag followed by subPath; for example, tag "pack" and subPath "/1.mp4" give
        // "pack/1.mp4".
        task.tag = tag + subPath
        task.enqueue(object : DownloadListener1() {
            override fun taskStart(task: DownloadTask, model: Listener1Assist.Listener1Model) {}

            override fun retry(task: DownloadTask, cause: ResumeFailedCause) {}

            override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {}

            override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
                // Skipped while the total length is unknown (0 or less). For 30 of 120 bytes,
                // 30*100/120 gives 25 percent; the multiplication comes first so the Long math
                // keeps the fraction.
                if (totalLength > 0) listener?.onProgress(url, (currentOffset * 100 / totalLength).toInt())
            }

            override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, model: Listener1Assist.Listener1Model) {
                // Any end other than COMPLETED, such as an error or a cancel, counts as a failure.
                // Its message is the exception's message, or the cause name when there is no
                // exception.
                if (cause == EndCause.COMPLETED) {
                    listener?.onSuccess(url, file.name)
                } else {
                    listener?.onFailure(url, file.name, realCause?.message ?: cause.name)
                }
            }
        })
    }
}
