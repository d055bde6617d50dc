package unnamed

import android.view.View

/** A click listener that lets one click through per 500 ms. */
abstract class SingleClickListener : View.OnClickListener {
    private var lastClick = 0L

    abstract fun onSingleClick(v: View)

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - lastClick < 500) return
        lastClick = now
        onSingleClick(v)
    }
}
