package renrenex.heightincreaseexercise.tallerexercise.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A custom plan's progress towards its trophy: a rounded track filled to [progress] of [max]. */
class CustomPlanTrophyProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    var max = 100
        set(value) { field = value; invalidate() }
    var progress = 0
        set(value) { field = value.coerceIn(0, max); invalidate() }

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(255, 179, 0) }

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        canvas.drawRoundRect(0f, 0f, width.toFloat(), h, h / 2, h / 2, trackPaint)
        if (max > 0 && progress > 0) {
            canvas.drawRoundRect(0f, 0f, width * progress / max.toFloat(), h, h / 2, h / 2, fillPaint)
        }
    }
}
