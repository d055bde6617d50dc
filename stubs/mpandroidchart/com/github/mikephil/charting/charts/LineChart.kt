// Plain stand-in for MPAndroidChart (not served by any registry): a line chart (see Chart.kt);
// its renderer draws the line data sets.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.renderer.LineChartRenderer

class LineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BarLineChartBase(context, attrs) {
    private var renderer = LineChartRenderer(this, getAnimator(), getViewPortHandler())

    fun getLineData(): LineData = chartData as LineData

    fun setRenderer(renderer: LineChartRenderer) { this.renderer = renderer }

    override fun drawData(canvas: Canvas) = renderer.drawData(canvas)
}
