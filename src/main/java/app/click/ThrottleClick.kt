package app.click

import android.view.View
import com.zaldadex.workout.commonutils.ui.ClickUtils

/** Runs [block] on a click; clicks that follow too soon after it are dropped. */
fun <T : View> T.throttleClick(block: (T) -> Unit) {
    ClickUtils.throttleClick(this) { block(this) }
}
