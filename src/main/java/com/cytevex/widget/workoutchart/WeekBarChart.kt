/*
 * Draws seven day bars in a fixed-height view, each bar's height a share of the week's largest
 * value, with labels along the bottom. setBars copies the values and asks for a new measure and
 * draw. getBarShares turns the values into shares, and onDraw splits the width into seven equal
 * slots and draws a track and a filled bar in each.
 */
package com.cytevex.widget.workoutchart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Seven bars of one week, each as tall as its share of the week's largest value; a day with nothing
 * shows [emptyShare] of the height. The labels run below the bars.
 */
open class WeekBarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF6B3D") }
    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#33FFFFFF") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textAlign = Paint.Align.CENTER
        textSize = 12 * resources.displayMetrics.scaledDensity
    }
    private var values = DoubleArray(7)
    private var emptyShare = 0f
    private var labels: List<String> = emptyList()
    private var extraHeight = 0f

    protected fun setBars(values: DoubleArray, labels: List<String>, emptyShare: Float, extraHeight: Float) {
        // The values must hold at least seven entries, since each of the seven shares reads one.
        this.values = values.copyOf()
        this.labels = labels
        this.emptyShare = emptyShare
        this.extraHeight = extraHeight
        requestLayout()
        invalidate()
    }

    /** The bar height of each weekday as a share of the chart (0..1). */
    fun getBarShares(): FloatArray {
        val max = values.maxOrNull() ?: 0.0
        // Values 2 and 4 with a maximum of 4 give shares 0.5 and 1.0. Zero or negative values take
        // emptyShare, so an all-zero week shows only emptyShare bars.
        return FloatArray(7) { if (values[it] > 0) (values[it] / max).toFloat() else emptyShare }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec is ignored: the height is always 140 dp plus extraHeight px.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
            (140 * resources.displayMetrics.density + extraHeight).toInt())
    }

    override fun onDraw(canvas: Canvas) {
        // A strip 1.6 times the text size at the bottom holds the labels, and the bars fill the
        // rest.
        val labelHeight = textPaint.textSize * 1.6f
        val chartHeight = height - labelHeight
        val slot = width / 7f
        // Each bar is a third of its slot, centred, with fully rounded ends. The full-height track
        // is drawn behind it.
        val barWidth = slot / 3
        getBarShares().forEachIndexed { i, share ->
            val cx = slot * i + slot / 2
            canvas.drawRoundRect(RectF(cx - barWidth / 2, 0f, cx + barWidth / 2, chartHeight), barWidth / 2, barWidth / 2, emptyPaint)
            if (share > 0) {
                canvas.drawRoundRect(RectF(cx - barWidth / 2, chartHeight * (1 - share), cx + barWidth / 2, chartHeight),
                    barWidth / 2, barWidth / 2, barPaint)
            }
            // The baseline is raised by the descent so descenders stay inside the view. Slots
            // without a label get none.
            labels.getOrNull(i)?.let { canvas.drawText(it, cx, height - textPaint.descent(), textPaint) }
        }
    }
}
