/*
 * Draws the current month's days in a Sunday-first grid of 7 columns by 6 rows that fills the
 * view, reading today's date on each draw. Day numbers in the set given to setSchemes get a circle
 * behind the number.
 */
package renrenex.heightincreaseexercise.tallerexercise.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import java.util.Calendar

/** This month as a 7-column grid of days; days with a workout (setSchemes) get a filled dot. */
class StreakCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    private var schemes: Set<Int> = emptySet()
    private val dayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 12f * resources.displayMetrics.scaledDensity
        color = 0xFF757575.toInt()
    }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFF7043.toInt() }

    fun setSchemes(days: Set<Int>) {
        schemes = days
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cal = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so the offset is 0..6. A month that starts on a
        // Wednesday gives 3, which puts day 10 at index 12: column 5, row 1.
        val offset = cal.get(Calendar.DAY_OF_WEEK) - 1
        val days = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        val cellW = width / 7f
        val cellH = height / 6f
        for (day in 1..days) {
            val index = offset + day - 1
            val cx = (index % 7) * cellW + cellW / 2
            val cy = (index / 7) * cellH + cellH / 2
            if (day in schemes) {
                // The radius is the smaller cell side divided by 2.5. The circle is drawn first,
                // so the number stays on top.
                canvas.drawCircle(cx, cy, minOf(cellW, cellH) / 2.5f, dotPaint)
            }
            canvas.drawText(day.toString(), cx, cy - (dayPaint.ascent() + dayPaint.descent()) / 2, dayPaint)
        }
    }
}
