/*
 * Resumes the given continuation with true after a short pause once the activity is resumed, or
 * with false if any exception interrupts that wait.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity.main

import androidx.lifecycle.withResumed
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay

internal class OnAgreeRoutine(
    private val owner: LWIndexActivity,
    private val state: CancellableContinuation<Boolean>
) {
    suspend fun run() {
        try {
            // Short pause, then wait until the activity is resumed
            delay(200L)
            owner.withResumed { true }
            owner.resumeSafely(state, true)
        } catch (e: Exception) {
            // CancellationException is an Exception, so cancelling this coroutine also resumes
            // with false.
            owner.resumeSafely(state, false)
        }
    }
}
