/*
 * Shows a hint message dialog over the activity's decor view after a short pause, once the
 * activity is resumed.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity.main

import android.view.ViewGroup
import androidx.lifecycle.withResumed
import base.StringIds
import dialog.DialogHelper
import kotlinx.coroutines.delay

internal class ObserveCoroutine(private val owner: LWIndexActivity) {
    suspend fun run() {
        // Short pause, then wait until the activity is resumed
        delay(200L)
        // The call only suspends until the lifecycle is resumed, and it throws if the lifecycle is
        // destroyed first, which skips the dialog.
        owner.withResumed { true }
        DialogHelper.showDialogMessage(
            owner,
            owner.window.decorView as ViewGroup,
            owner.getString(StringIds.hintMessage)
        )
    }
}
