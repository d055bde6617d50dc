package androidx.lifecycle.process.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout

/** A frame whose background fills from the left to [progress] of [max] behind its children. */
class ProgressLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var max = 100
        set(value) { field = value; invalidate() }
    var progress = 0
        set(value) { field = value.coerceIn(0, max); invalidate() }
    private val fillPaint = Paint().apply { color = Color.argb(64, 0, 150, 136) }

    init {
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (max > 0) canvas.drawRect(0f, 0f, width * progress / max.toFloat(), height.toFloat(), fillPaint)
    }
}
