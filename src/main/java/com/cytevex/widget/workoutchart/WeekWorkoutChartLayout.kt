package com.cytevex.widget.workoutchart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.zaldadex.workout.data.model.WeekWorkoutsInfo
import java.text.DateFormatSymbols
import java.util.Calendar

/**
 * One week of the workout summary as seven bars, one per weekday, each as tall as that day's share
 * of the week's busiest day; a day with no workout shows [defaultProgress] of the height (0: none).
 * The weekday initials run below the bars.
 */
class WeekWorkoutChartLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF6B3D") }
    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#33FFFFFF") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textAlign = Paint.Align.CENTER
        textSize = 12 * resources.displayMetrics.scaledDensity
    }
    private var counts = IntArray(7)
    private var defaultProgress = 0f
    private var labels: List<String> = emptyList()

    fun bindData(info: WeekWorkoutsInfo, defaultProgress: Float) {
        counts = info.dayCounts.copyOf()
        this.defaultProgress = defaultProgress
        val names = DateFormatSymbols.getInstance().shortWeekdays
        val c = Calendar.getInstance().apply { timeInMillis = info.weekStart }
        labels = (0 until 7).map {
            val name = names[c.get(Calendar.DAY_OF_WEEK)]
            c.add(Calendar.DAY_OF_MONTH, 1)
            name.take(1)
        }
        invalidate()
    }

    /** The bar height of each weekday as a share of the chart (0..1). */
    fun getBarShares(): FloatArray {
        val max = counts.maxOrNull() ?: 0
        return FloatArray(7) { if (counts[it] > 0) counts[it].toFloat() / max else defaultProgress }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (140 * resources.displayMetrics.density).toInt())
    }

    override fun onDraw(canvas: Canvas) {
        val labelHeight = textPaint.textSize * 1.6f
        val chartHeight = height - labelHeight
        val slot = width / 7f
        val barWidth = slot / 3
        getBarShares().forEachIndexed { i, share ->
            val cx = slot * i + slot / 2
            canvas.drawRoundRect(RectF(cx - barWidth / 2, 0f, cx + barWidth / 2, chartHeight), barWidth / 2, barWidth / 2, emptyPaint)
            if (share > 0) {
                canvas.drawRoundRect(RectF(cx - barWidth / 2, chartHeight * (1 - share), cx + barWidth / 2, chartHeight),
                    barWidth / 2, barWidth / 2, barPaint)
            }
            labels.getOrNull(i)?.let { canvas.drawText(it, cx, height - textPaint.descent(), textPaint) }
        }
    }
}
