// Plain stand-in for MPAndroidChart (not served by any registry): draws each visible line data set
// of a line chart as straight segments between its points, with a circle on each point when the
// set asks for circles. No curves, fills or animation.
package com.github.mikephil.charting.renderer

import android.graphics.Canvas
import android.graphics.Paint
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.utils.ViewPortHandler

open class LineChartRenderer(
    protected val chart: LineChart,
    protected val animator: ChartAnimator,
    protected val viewPortHandler: ViewPortHandler
) {
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    open fun drawData(canvas: Canvas) {
        val data = chart.getData() ?: return
        val trans = chart.getTransformer(com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT)
        for (set in data.dataSets) {
            if (!set.isVisible || set.getEntryCount() == 0) continue
            val line = set as? LineDataSet
            linePaint.color = set.color
            linePaint.strokeWidth = dp(line?.lineWidth ?: 1f)
            var prev: Pair<Float, Float>? = null
            for (e in set.entries) {
                val p = trans.getPixelForValues(e.getX(), e.getY())
                val cur = Pair(p.x.toFloat(), p.y.toFloat())
                prev?.let { canvas.drawLine(it.first, it.second, cur.first, cur.second, linePaint) }
                prev = cur
            }
            if (line != null && line.drawCircles) {
                circlePaint.color = line.circleColor
                for (e in set.entries) {
                    val p = trans.getPixelForValues(e.getX(), e.getY())
                    canvas.drawCircle(p.x.toFloat(), p.y.toFloat(), dp(line.circleRadius), circlePaint)
                }
            }
        }
    }
}
