package app.feedback

import android.content.Context
import android.util.Log

/** Sends a feedback report; here the host has no mail service, so the report goes to the log. */
object FeedbackSender {
    @JvmStatic
    fun send(context: Context, subject: String, body: String) {
        Log.w("Feedback", "$subject: $body")
    }
}
