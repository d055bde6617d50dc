package musicui

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.media.music.utils.MusicFormatter
import kotlinx.coroutines.delay

/** Shows the name of the play mode just picked in the tip over the mode button for a moment. */
object PlayModeTipHelper {
    private const val SHOW_MS = 2000L

    suspend fun showModeTip(activity: Activity, tip: View, text: TextView, arrow: View, mode: Int) {
        if (activity.isFinishing) return
        text.text = MusicFormatter.getRepeatModeText(activity, mode)
        tip.visibility = View.VISIBLE
        arrow.visibility = View.VISIBLE
        delay(SHOW_MS)
        tip.visibility = View.GONE
        arrow.visibility = View.GONE
    }
}
