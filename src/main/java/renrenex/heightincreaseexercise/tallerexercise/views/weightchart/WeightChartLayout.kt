/*
 * Plots records in list order as dots joined by lines, scaling each value between the list's own
 * minimum and maximum. setRecords replaces the list and redraws. It tells the listener only when
 * the (time, value) pairs differ from the previous ones. Points are spaced evenly by index, not by
 * time.
 */
package renrenex.heightincreaseexercise.tallerexercise.views.weightchart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.stats.HeightRecord

/** Line chart of the weight records, oldest left; [Listener] hears when its data change. */
class WeightChartLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    interface Listener {
        fun onChanged(heightRecords: List<HeightRecord>)
    }

    var listener: Listener? = null

    var records: List<HeightRecord> = emptyList()
        private set

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(0x2E, 0x7D, 0x32)
        strokeWidth = 4f
        style = Paint.Style.STROKE
    }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x2E, 0x7D, 0x32) }

    fun setRecords(list: List<HeightRecord>) {
        // Compares (time, value) pairs in order, so the same records in another order count as a
        // change, while a new list with equal pairs does not.
        val changed = list.map { it.time() to it.value() } != records.map { it.time() to it.value() }
        records = list
        invalidate()
        if (changed) listener?.onChanged(list)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for 120dp of height; resolveSize caps or replaces that according to the parent's
        // spec.
        val h = (120 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (records.isEmpty()) return
        val pad = 12f * resources.displayMetrics.density
        val w = width - 2 * pad
        val h = height - 2 * pad
        val min = records.minOf { it.value() }
        val max = records.maxOf { it.value() }
        // A flat series would divide by zero, so span falls back to 1 and every point is placed at
        // mid-height instead.
        val span = if (max - min < 1e-6) 1.0 else max - min
        var prevX = 0f
        var prevY = 0f
        records.forEachIndexed { i, r ->
            val x = pad + if (records.size == 1) w / 2 else w * i / (records.size - 1)
            // Higher values sit nearer the top: with values from 60 to 64 and h 100, a 62 lands at
            // pad + 50.
            val y = pad + (h * (1 - (r.value() - min) / span)).toFloat().let { if (max - min < 1e-6) h / 2 else it }
            if (i > 0) canvas.drawLine(prevX, prevY, x, y, linePaint)
            canvas.drawCircle(x, y, 6f, dotPaint)
            prevX = x
            prevY = y
        }
    }
}
