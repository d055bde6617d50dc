package analytics;

import android.content.Context;
import android.util.Log;

/** Screen and event logging of the sleep screens; no analytics service is wired, so it writes to the log. */
public final class FeedbackSender {

    private static final String TAG = "FeedbackSender";

    private FeedbackSender() {
    }

    public static void logEvent(Context context, String event, String value) {
        Log.d(TAG, event + " " + value);
    }
}
