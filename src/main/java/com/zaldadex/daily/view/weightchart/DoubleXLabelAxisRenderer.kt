package com.zaldadex.daily.view.weightchart

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

/** A second x label at one slot: the month name over the first day of a month, with a line down the chart. */
class DoubleXLabel(val xIndex: Int) {
    var text: String = ""
    var lineColor: Int = Color.GRAY
    var textColor: Int = Color.GRAY
}

/** Draws the day labels below the chart and [labels] (month names) above it, each at its slot. */
class DoubleXLabelAxisRenderer(viewPortHandler: ViewPortHandler, xAxis: XAxis, trans: Transformer) :
    XAxisRenderer(viewPortHandler, xAxis, trans) {

    val labels: MutableList<DoubleXLabel> = ArrayList()

    private val monthPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val monthLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    override fun renderAxisLabels(canvas: Canvas, min: Float, max: Float) {
        super.renderAxisLabels(canvas, min, max)
        val r = viewPortHandler.contentRect
        monthPaint.textSize = labelPaint.textSize
        monthPaint.typeface = labelPaint.typeface
        for (label in labels) {
            if (label.xIndex < min || label.xIndex > max) continue
            val px = trans.getPixelForValues(label.xIndex.toFloat(), 0f).x.toFloat()
            monthLinePaint.color = label.lineColor
            canvas.drawLine(px, r.top, px, r.bottom, monthLinePaint)
            monthPaint.color = label.textColor
            canvas.drawText(label.text, px + 4f, r.top - 6f, monthPaint)
        }
    }
}
