package playstate

import kotlinx.coroutines.flow.StateFlow
import player.PlaybackStateHolder

/** The music player's state as the music card reads it (codes of PlaybackStateHolder). */
object MusicStates {
    fun playStateFlow(): StateFlow<Int> = PlaybackStateHolder.getState()

    fun isPlaying(): Boolean = PlaybackStateHolder.isPlayingState()

    /** A track is loaded and ready (playing, paused or played to its end). */
    fun isStarted(): Boolean = PlaybackStateHolder.isBusy()

    /** [state] has no track going: nothing loaded, or an error. */
    fun isStopped(state: Int): Boolean = state == PlaybackStateHolder.IDLE || state == PlaybackStateHolder.ERROR

    /** The track has played to its end. */
    fun isFinished(): Boolean = playStateFlow().value == PlaybackStateHolder.COMPLETED
}
