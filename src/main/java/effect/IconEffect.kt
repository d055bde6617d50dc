package effect

import android.widget.ImageView

/** A short pop of an icon: it grows a little and settles back. */
object IconEffect {
    @JvmStatic
    fun play(view: ImageView) {
        view.animate().cancel()
        view.scaleX = 0.8f
        view.scaleY = 0.8f
        view.animate().scaleX(1f).scaleY(1f).setDuration(300).start()
    }
}
