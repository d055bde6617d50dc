/*
 * Holds one global integer player state with predicates over it; setState writes any value without
 * checking transitions.
 */
package player

object PlayerStateMachine {

    const val COMPLETED = 5
    const val IDLE = 0
    const val PLAYING = 3
    const val PREPARED = 2
    const val PREPARING = 1
    const val RELEASED = 9
    const val STARTED = 6
    const val STOPPED = 7

    private var state: Int = IDLE

    fun isActive(): Boolean {
        val current = state
        // COMPLETED, RELEASED and IDLE count as inactive, while STOPPED counts as active.
        return current == PLAYING || current == PREPARED || current == PREPARING ||
            current == STARTED || current == STOPPED
    }

    fun isCompleted(): Boolean = state == COMPLETED
    fun isLoading(): Boolean = state == PREPARING
    fun isPlaying(): Boolean = state == PLAYING
    fun isPrepared(): Boolean = state == PREPARED
    fun isPreparing(): Boolean = state == PREPARING
    fun isReleased(): Boolean = state == RELEASED

    fun setState(newState: Int) {
        state = newState
    }
}
