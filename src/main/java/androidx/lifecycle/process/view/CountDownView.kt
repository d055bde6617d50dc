package androidx.lifecycle.process.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** A count-down number: [start] shows the seconds left, one less each second, and calls [onFinish] at 0. */
class CountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    var onFinish: (() -> Unit)? = null
    var secondsLeft = 0
        private set
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            secondsLeft--
            text = secondsLeft.toString()
            if (secondsLeft > 0) handler.postDelayed(this, 1000) else onFinish?.invoke()
        }
    }

    init {
        gravity = Gravity.CENTER
    }

    fun start(seconds: Int) {
        stop()
        secondsLeft = seconds
        text = seconds.toString()
        handler.postDelayed(tick, 1000)
    }

    fun stop() = handler.removeCallbacks(tick)

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }
}
