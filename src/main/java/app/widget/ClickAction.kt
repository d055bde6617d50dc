package app.widget

import android.os.SystemClock
import android.view.View

/** A click listener that takes one click and drops the ones that follow within [MIN_INTERVAL] ms. */
abstract class ClickAction : View.OnClickListener {
    private var lastClick = 0L

    abstract fun onSingleClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < MIN_INTERVAL) return
        lastClick = now
        onSingleClick(v)
    }

    companion object {
        const val MIN_INTERVAL = 500L
    }
}
