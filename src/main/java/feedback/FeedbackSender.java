package feedback;

import android.content.Context;
import android.util.Log;

/** Event logging of the sleep add screen; no analytics service is wired, so it writes to the log. */
public final class FeedbackSender {

    private static final String TAG = "FeedbackSender";

    private FeedbackSender() {
    }

    public static void send(Context context, String screen, String event) {
        Log.d(TAG, screen + " " + event);
    }
}
