package player

import android.os.SystemClock

/** How long the background music has played (ms), counted between start and pause/stop. */
class PlaybackStats {
    private var startedAt = -1L
    var playedMillis = 0L
        private set

    fun recordStart() {
        if (startedAt < 0) startedAt = SystemClock.elapsedRealtime()
    }

    fun recordPause() = close()

    fun recordStop() = close()

    private fun close() {
        if (startedAt >= 0) playedMillis += SystemClock.elapsedRealtime() - startedAt
        startedAt = -1L
    }
}
