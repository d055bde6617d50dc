/*
 * Shows short messages through one reused Toast and hides it with a delayed task on a shared
 * Handler. Each show cancels the pending hide, updates or creates the Toast, then schedules a new
 * hide, so calls in quick succession keep a single toast showing the latest text.
 */
package app.fitness;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public class ToastUtil {
    /**
     * When false, show does nothing.
     */
    public static boolean enabled = true;
    private static Toast toast;

    private static Handler handler = new Handler();
    private static Runnable hideToastTask = new Runnable() {
        @Override
        public void run() {
            getToast().cancel();
        }
    };

    static Toast getToast() {
        return toast;
    }

    public static void show(Context context, CharSequence stringId) {
        if (enabled) {
            showToast(context, stringId, 0);
        }
    }

    private static void showToast(Context context, CharSequence stringId, int duration) {
        // Dropping the old hide first keeps an earlier timer from cancelling newly shown text.
        handler.removeCallbacks(hideToastTask);
        int delay;
        // Duration 0 maps to 1000 ms and 1 to 3000 ms; any other value is used as milliseconds.
        switch (duration) {
            case 0:
                delay = 1000;
                break;
            case 1:
                delay = 3000;
                break;
            default:
                delay = duration;
                break;
        }
        if (toast != null) {
            toast.setText(stringId);
        } else {
            toast = Toast.makeText(context, stringId, delay);
        }

        handler.postDelayed(hideToastTask, delay);
        toast.show();
    }
}
