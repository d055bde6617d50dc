/*
 * Relays a fallback download's callbacks to an optional outer listener, posting each one through
 * UiHandler with the context. On success it saves state through AudioDownloadHelper, sets the
 * shared succeeded flag and then invokes callback, so the callback already sees the flag. Errors
 * and successes are also logged to Analytics2.
 */
package app.audiodownload

import android.content.Context
import android.util.Log
import app.analytics.Analytics2
import app.debug.DebugConfig
import app.resource2.StringDecoder
import app.ui.UiHandler
import kotlin.jvm.internal.Ref
import v4.DownloadCallback

class FallbackDownloadListener(
    private val context: Context,
    private val succeeded: Ref.BooleanRef,
    private val callback: () -> Unit,
    private val listener: DownloadCallback?
) :
    DownloadCallback {
    override fun onProgress(taskId: Long, name: String, id: String, percent: Int, total: Int) {
        if (DebugConfig.isDebug()) {
            // Debug-only log, in which the three values are joined with no separator.
            Log.e(StringDecoder.decode("", ""), "$percent$total$id")
        }
        UiHandler.post(context) {
            notifyProgress(listener, taskId, name, id, percent, total, it)
        }
    }

    override fun onError(taskId: Long, message: String?) {
        UiHandler.post(context) {
            notifyFailure(listener, taskId, message, it)
        }
        Analytics2.logEvent(
            context,
            StringDecoder.decode("", ""),
            message ?: ""
        )
    }

    override fun onSuccess(taskId: Long) {
        AudioDownloadHelper.saveState(
            context,
            StringDecoder.decode("", "")
        )
        succeeded.element = true
        callback.invoke()
        UiHandler.post(context) {
            notifySuccess(listener, taskId, it)
        }
        Analytics2.logEvent(
            context,
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    }

    companion object {
        private fun notifySuccess(listener: DownloadCallback?, taskId: Long, context: Context) {
            listener?.onSuccess(taskId)
        }

        private fun notifyFailure(
            listener: DownloadCallback?,
            taskId: Long,
            message: String?,
            context: Context
        ) {
            // The string concatenation turns a null message into the text "null" instead of
            // passing null on.
            listener?.onError(taskId, "" + message)
        }

        /**
         * These parameters are positional: total receives the caller's percent and state receives
         * its total. They are passed on in that same order, so the listener sees the original
         * values.
         */
        private fun notifyProgress(
            listener: DownloadCallback?,
            taskId: Long,
            text: String,
            info: String,
            total: Int,
            state: Int,
            context: Context
        ) {
            listener?.onProgress(taskId, text, info, total, state)
        }
    }
}
