/* Stand-in for Google Play Core in-app updates (com.google.android.play:app-update), which Maven Central does not serve. Written from this app's callers: the store never offers an update. */
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager(context);
    }
}
