package unnamed

import android.os.SystemClock
import android.view.View

/** A click listener that lets one tap through per half second and hands it to onSingleClick. */
abstract class OnClickCallback : View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < 500L) return
        lastClick = now
        onSingleClick(v)
    }

    abstract fun onSingleClick(v: View?)
}
