/*
 * Records crash counters and flags in the 'Global' SharedPreferences file, then passes each
 * uncaught exception on to the handler that was the process default when this instance was built.
 * It raises a crash tracker and matches the exception type, stack frames, message and thread name
 * against fixed patterns. Each match calls AdCrashUtils.recordCrash. One specific message also
 * turns the enable_job preference off.
 */
package renrenex.heightincreaseexercise.tallerexercise.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cylalor.thirtydaylib.utils.AdCrashUtils;
import com.cylalor.thirtydaylib.utils.SpUtil;

import java.util.Random;

public class UCEHandler implements Thread.UncaughtExceptionHandler {
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    public UCEHandler(Context context) {
        this.context = context;
        // Captures whatever default exists at construction time. If this instance is installed
        // afterwards, the final delegation reaches that earlier handler rather than looping back
        // to itself.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // A random long is stored only when nothing is stored under anr_uuid yet, so the id then
        // persists across launches.
        if ("".equals(getAnrUuid(context))) {
            setAnrUuid(context, new Random().nextLong() + "");
        }
    }

    public static SharedPreferences getPrefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences("Global", 0);
    }

    public static String getAnrUuid(Context context) {
        SharedPreferences config = getPrefs(context);
        return config.getString("anr_uuid", "");
    }

    public static void setAnrUuid(Context context, String value) {
        SharedPreferences config = getPrefs(context);
        config.edit().putString("anr_uuid", value).commit();
    }

    public int getAnrTracker(Context context) {
        SharedPreferences config = getPrefs(context);
        return config.getInt("anr_tracker", 0);
    }

    public void setAnrTracker(Context context, int value) {
        SharedPreferences config = getPrefs(context);
        // commit() writes synchronously, so the value reaches storage before the crash is handed
        // on and the process ends.
        config.edit().putInt("anr_tracker", value).commit();
    }

    public void uncaughtException(Thread thread, Throwable throwable) {

        // The first recorded crash jumps the counter to 1000 and each later one adds 1: stored 0
        // becomes 1000, stored 1000 becomes 1001.
        int anrTracker = getAnrTracker(context);
        if (anrTracker >= 1000) {
            anrTracker++;
        } else {
            anrTracker = 1000;
        }
        setAnrTracker(context, anrTracker);

        StackTraceElement[] arr = throwable.getStackTrace();

        String exceptionName = "";
        if (throwable.getClass() != null) {
            exceptionName += throwable.getClass().getName();
        }
        if ("java.lang.NullPointerException".equals(exceptionName) ||
                "java.lang.IllegalArgumentException".equals(exceptionName)) {
            // Every frame is scanned and each matching check fires separately, so one crash can
            // call recordCrash several times.
            for (int i = 0; i < arr.length; i++) {
                StackTraceElement stackTraceElement = arr[i];
                String className = "";
                className += stackTraceElement.getClassName();

                // Compares the class-name fragment, method name and line number literally, exactly
                // as written.
                if (className.contains("zo") && "a".equals(stackTraceElement.getMethodName()) &&
                        172 == stackTraceElement.getLineNumber()) {
                    AdCrashUtils.recordCrash(context);
                }

                if (className.contains("android.webkit.WebViewClassic")) {
                    AdCrashUtils.recordCrash(context);
                }
                if (className.contains("com.google.android.gms.ads")) {
                    AdCrashUtils.recordCrash(context);
                }

                if (className.contains("com.android.webview.chromium")) {
                    AdCrashUtils.recordCrash(context);
                }
            }
        } else if ("java.lang.SecurityException".equals(exceptionName)) {
            String message = "";
            // String concatenation turns a null message into the text "null", so contains() is
            // never called on null.
            message += throwable.getMessage();
            if (message.contains("READ_GSERVICES")) {
                AdCrashUtils.recordCrash(context);
            }
        } else if ("java.lang.SecurityException".equals(exceptionName)) {
            for (int i = 0; i < arr.length; i++) {
                StackTraceElement stackTraceElement = arr[i];

                String className = "";
                className += stackTraceElement.getClassName();
                boolean containAnalytics = className.contains("com.google.android.gms.analytics");
            }
        }

        // Checked for every exception type, independently of the type branches above.
        String message = "";
        message += throwable.getMessage();
        if (message.contains("Cannot load WebView")) {
            AdCrashUtils.recordCrash(context);
        }

        // Any crash on a thread whose name contains AdWorker is recorded, regardless of the
        // exception.
        if (thread.getName() != null && thread.getName().contains("AdWorker")) {
            AdCrashUtils.recordCrash(context);
        }

        message = "";
        message += throwable.getMessage();
        if (message.contains("com.android.server.job.controllers.JobStatus.getUid()")) {
            // Persists enable_job as false when the message names this JobStatus call.
            SpUtil.putBoolean(context, "enable_job", false);
        }

        // Reached after all bookkeeping, so the crash still continues to the previous default
        // handler.
        defaultHandler.uncaughtException(thread, throwable);
    }
}
