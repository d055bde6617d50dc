package playstate

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import player.PlaybackStateHolder

/** Ticks once a second while the music plays, so that the played time can be shown. */
object PlayProgress {
    private const val TICK_MS = 1000L

    fun progressFlow(): Flow<Long> = flow {
        while (currentCoroutineContext().isActive) {
            if (PlaybackStateHolder.isPlayingState()) emit(System.currentTimeMillis())
            delay(TICK_MS)
        }
    }
}
