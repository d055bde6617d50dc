/*
 * Relays an inner download's callbacks to an optional outer listener through UiHandler, keeping
 * the incoming task id only for progress. On success it sets the shared succeeded flag, marks the
 * base zip as ok in AudioPrefs through the application context, saves state, and then invokes
 * callback before notifying the listener. Errors and successes are logged to Analytics2, but the
 * error's own message is not included.
 */
package app.audiodownload

import android.content.Context
import android.util.Log
import app.analytics.Analytics2
import app.archive.AudioPrefs
import app.core.AppContext
import app.debug.DebugConfig
import app.resource2.StringDecoder
import app.ui.UiHandler
import kotlin.jvm.internal.Ref
import v4.DownloadCallback

class InnerDownloadListener(
    private val succeeded: Ref.BooleanRef,
    private val context: Context,
    private val callback: () -> Unit,
    private val listener: DownloadCallback?
) : DownloadCallback {

    override fun onProgress(taskId: Long, name: String, id: String, percent: Int, total: Int) {
        if (DebugConfig.isDebug()) {
            Log.e(StringDecoder.decode("", ""), "$percent$total$id")
        }
        UiHandler.post(context) {
            notifyProgress(listener, taskId, name, id, percent, total, it)
        }
    }

    override fun onError(taskId: Long, message: String?) {
        UiHandler.post(context) {
            // The incoming taskId and message are dropped; the outer listener always gets task 3
            // with a fixed decoded message.
            notifyFailure(listener, it)
        }
        Analytics2.logEvent(
            context,
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    }

    override fun onSuccess(taskId: Long) {
        succeeded.element = true
        AudioPrefs.markBaseZipOk(AppContext.get(), WorkoutLogger.isEnabled())
        AudioDownloadHelper.saveState(
            context,
            StringDecoder.decode("", "")
        )
        callback.invoke()
        UiHandler.post(context) {
            notifySuccess(listener, it)
        }
        Analytics2.logEvent(
            context,
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    }

    companion object {
        private fun notifySuccess(listener: DownloadCallback?, context: Context) {
            // The task id is fixed at 3, one of the two ids DownloadListener counts, whatever id
            // the download reported.
            listener?.onSuccess(3L)
        }

        private fun notifyFailure(listener: DownloadCallback?, context: Context) {
            listener?.onError(
                3L,
                StringDecoder.decode("", "")
            )
        }

        private fun notifyProgress(
            listener: DownloadCallback?,
            taskId: Long,
            name: String,
            id: String,
            percent: Int,
            total: Int,
            context: Context
        ) {
            listener?.onProgress(taskId, name, id, percent, total)
        }
    }
}
