// Plain stand-in for MPAndroidChart (not served by any registry): draws an axis's labels, grid
// lines and limit lines into the chart's content area. Plain text and lines only. Written from
// the project's chart callers (its renderer subclasses add their own drawing on top).
package com.github.mikephil.charting.renderer

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.ceil
import kotlin.math.max

internal fun dp(value: Float): Float = value * Resources.getSystem().displayMetrics.density

abstract class AxisRenderer(
    protected val viewPortHandler: ViewPortHandler,
    protected val axis: AxisBase,
    protected val trans: Transformer
) {
    protected val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    protected fun prepareLabelPaint() {
        labelPaint.color = axis.textColor
        labelPaint.textSize = dp(axis.textSize)
        labelPaint.typeface = axis.typeface
    }

    /** Draws the labels for the values from [min] to [max]. */
    abstract fun renderAxisLabels(canvas: Canvas, min: Float, max: Float)
}

open class XAxisRenderer(viewPortHandler: ViewPortHandler, protected val xAxis: XAxis, trans: Transformer) :
    AxisRenderer(viewPortHandler, xAxis, trans) {

    /** One label per whole x step from [min] to [max], thinned so labels keep 40 dp apart; the axis line. */
    override fun renderAxisLabels(canvas: Canvas, min: Float, max: Float) {
        if (!xAxis.isEnabled) return
        val r = viewPortHandler.contentRect
        if (xAxis.drawAxisLine) {
            linePaint.color = xAxis.axisLineColor
            linePaint.strokeWidth = dp(xAxis.axisLineWidth)
            canvas.drawLine(r.left, r.bottom, r.right, r.bottom, linePaint)
        }
        prepareLabelPaint()
        labelPaint.textAlign = Paint.Align.CENTER
        val span = max(max - min, 1f)
        // The x axis's label count is ignored, unlike MPAndroidChart's spacing by label count. The
        // step is the larger of the granularity and the span per 40 dp: a span of 30 over 300 px
        // at density 1 gives ceil(4) = 4.
        val step = max(xAxis.granularity, ceil(span * dp(40f) / max(r.width(), 1f)))
        var x = ceil(min / step) * step
        while (x <= max) {
            val px = trans.getPixelForValues(x, 0f).x.toFloat()
            canvas.drawText(xAxis.label(x), px, r.bottom + labelPaint.textSize + dp(4f), labelPaint)
            x += step
        }
    }
}

open class YAxisRenderer(viewPortHandler: ViewPortHandler, protected val yAxis: YAxis, trans: Transformer) :
    AxisRenderer(viewPortHandler, yAxis, trans) {

    /**
     * Splits min..max evenly, both ends included: a count of 6 on 60..85 gives a step of 5.
     * MPAndroidChart instead picks rounded intervals.
     */
    private fun values(min: Float, max: Float): List<Float> {
        val count = max(yAxis.labelCount, 2)
        return (0 until count).map { min + (max - min) * it / (count - 1) }
    }

    override fun renderAxisLabels(canvas: Canvas, min: Float, max: Float) {
        if (!yAxis.isEnabled) return
        prepareLabelPaint()
        labelPaint.textAlign = Paint.Align.RIGHT
        val r = viewPortHandler.contentRect
        for (v in values(min, max)) {
            val py = trans.getPixelForValues(0f, v).y.toFloat()
            canvas.drawText(yAxis.label(v), r.left - dp(yAxis.xOffset), py + labelPaint.textSize / 3, labelPaint)
        }
    }

    fun renderGridLines(canvas: Canvas, min: Float, max: Float) {
        if (!yAxis.isEnabled || !yAxis.drawGridLines) return
        linePaint.color = yAxis.gridColor
        // Grid lines here are always 1 dp and solid, unlike MPAndroidChart, which uses the axis's
        // grid line width and dash.
        linePaint.strokeWidth = dp(1f)
        linePaint.pathEffect = null
        val r = viewPortHandler.contentRect
        for (v in values(min, max)) {
            val py = trans.getPixelForValues(0f, v).y.toFloat()
            canvas.drawLine(r.left, py, r.right, py, linePaint)
        }
    }

    fun renderLimitLines(canvas: Canvas) {
        val r = viewPortHandler.contentRect
        for (line in yAxis.limitLines) {
            linePaint.color = line.lineColor
            linePaint.strokeWidth = dp(line.lineWidth)
            linePaint.pathEffect = line.dashPathEffect
            val py = trans.getPixelForValues(0f, line.limit).y.toFloat()
            if (py >= r.top && py <= r.bottom) canvas.drawLine(r.left, py, r.right, py, linePaint)
        }
        linePaint.pathEffect = null
    }

}
