/*
 * Two-callback contract for retry and cancel actions on a download screen.
 */
package P2

public interface DownloadMusicListener {

    public fun onRetry()

    public fun cancel()
}
