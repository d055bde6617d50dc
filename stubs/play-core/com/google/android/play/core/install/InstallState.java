/* Stand-in for Google Play Core in-app updates (com.google.android.play:app-update), which Maven Central does not serve. Written from this app's callers: the store never offers an update. */
package com.google.android.play.core.install;

public class InstallState {
    private final int installStatus;
    private final int installErrorCode;
    private final long bytesDownloaded;
    private final long totalBytesToDownload;

    public InstallState(int installStatus, int installErrorCode, long bytesDownloaded, long totalBytesToDownload) {
        this.installStatus = installStatus;
        this.installErrorCode = installErrorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
    }

    public int installStatus() {
        return installStatus;
    }

    public int installErrorCode() {
        return installErrorCode;
    }

    public long bytesDownloaded() {
        return bytesDownloaded;
    }

    public long totalBytesToDownload() {
        return totalBytesToDownload;
    }
}
