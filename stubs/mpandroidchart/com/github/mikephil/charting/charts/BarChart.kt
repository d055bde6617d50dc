// Plain stand-in for MPAndroidChart (not served by any registry): a bar chart (see Chart.kt); each
// visible data set's entries are drawn as bars from the bottom of the chart.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.github.mikephil.charting.components.YAxis

class BarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BarLineChartBase(context, attrs) {
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun drawData(canvas: Canvas) {
        val data = chartData ?: return
        val trans = getTransformer(YAxis.AxisDependency.LEFT)
        val bottom = getViewPortHandler().contentRect.bottom
        val half = (trans.getPixelForValues(1f, 0f).x - trans.getPixelForValues(0f, 0f).x).toFloat() * 0.35f
        for (set in data.dataSets) {
            if (!set.isVisible) continue
            barPaint.color = set.color
            for (e in set.entries) {
                val p = trans.getPixelForValues(e.getX(), e.getY())
                canvas.drawRect(p.x.toFloat() - half, p.y.toFloat(), p.x.toFloat() + half, bottom, barPaint)
            }
        }
    }
}
