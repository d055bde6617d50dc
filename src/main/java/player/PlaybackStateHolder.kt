/*
 * One process-wide record of the current playback state and of the state playback should reach,
 * with the current state also published as a StateFlow.
 */
package player

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object PlaybackStateHolder {

    const val ERROR = -1
    const val IDLE = 0
    const val PAUSED = 4
    const val PLAYING = 3
    const val PREPARED = 2
    const val PREPARING = 1
    private var playbackState: Int = IDLE
    /**
     * Kept apart from the current state and never emitted on the flow.
     */
    private var targetState: Int = IDLE

    private val mutableState = MutableStateFlow(IDLE)
    private val state: StateFlow<Int> = mutableState

    fun getState(): StateFlow<Int> = state
    /**
     * True for PREPARED, PLAYING, PAUSED and COMPLETED, which MediaPlayerWrapper treats as a
     * usable player.
     */
    fun isBusy(): Boolean = playbackState != ERROR && playbackState != IDLE && playbackState != PREPARING
    fun isError(): Boolean = playbackState == ERROR
    fun isIdleCode(code: Int): Boolean = code == IDLE
    fun isInProgress(): Boolean =
        playbackState == PREPARING || playbackState == PREPARED || playbackState == PAUSED ||
            playbackState == COMPLETED || playbackState == PLAYING

    fun isPaused(): Boolean = playbackState == PAUSED
    fun isPlayingState(): Boolean = playbackState == PLAYING
    fun isTargetPlaying(): Boolean = targetState == PLAYING

    fun setPlaybackState(newState: Int) {
        playbackState = newState
        mutableState.value = newState
    }

    fun setTargetState(newState: Int) {
        targetState = newState
    }

    const val COMPLETED = 5
}
