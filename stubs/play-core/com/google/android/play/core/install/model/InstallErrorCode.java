/* Stand-in for Google Play Core in-app updates (com.google.android.play:app-update), which Maven Central does not serve. Written from this app's callers: the store never offers an update. */
package com.google.android.play.core.install.model;

public final class InstallErrorCode {
    public static final int NO_ERROR = 0;
    public static final int ERROR_INTERNAL_ERROR = -100;

    private InstallErrorCode() {
    }
}
