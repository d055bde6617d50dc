package renrenex.heightincreaseexercise.tallerexercise.activity.main

import android.view.ViewGroup
import androidx.lifecycle.withResumed
import base.StringIds
import kotlinx.coroutines.delay
import overlay.OverlayHint

internal class ObserveCoroutine(private val owner: LWIndexActivity) {
    suspend fun run() {
        // Short pause, then wait until the activity is resumed
        delay(200L)
        owner.withResumed { true }
        OverlayHint.show(
            owner,
            owner.window.decorView as ViewGroup,
            owner.getString(StringIds.hintMessage)
        )
    }
}
