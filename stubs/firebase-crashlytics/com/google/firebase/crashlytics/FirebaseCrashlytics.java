// Stand-in for Firebase Crashlytics (not served by a registry the build uses). No crash service is
// linked: messages go to the log. c(String) is the obfuscated name of log(String).
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void c(String message) {
        Log.i("Crashlytics", message);
    }
}
