// Plain stand-in for MPAndroidChart (not served by any registry): an axis's range, lines, labels
// and limit lines, under the library's names. Written from the project's chart callers.
package com.github.mikephil.charting.components

import android.graphics.Color
import com.github.mikephil.charting.formatter.ValueFormatter

open class AxisBase : ComponentBase() {
    var axisMaximum = 0f
        private set
    var axisMinimum = 0f
        private set
    var hasMaximum = false
        private set
    var hasMinimum = false
        private set
    var valueFormatter: ValueFormatter? = null
        private set
    var gridColor = Color.GRAY
        private set
    var axisLineColor = Color.GRAY
        private set
    var axisLineWidth = 1f
        private set
    var granularity = 1f
        private set
    var drawAxisLine = true
        private set
    var drawGridLines = true
        private set
    var labelCount = 6
        private set
    var drawLimitLinesBehindData = false
        private set
    val limitLines = ArrayList<LimitLine>()

    fun setAxisMaximum(max: Float) { axisMaximum = max; hasMaximum = true }
    fun setAxisMinimum(min: Float) { axisMinimum = min; hasMinimum = true }
    /**
     * Null leaves labels as value.toString(), so 70 shows as "70.0".
     */
    fun setValueFormatter(formatter: ValueFormatter?) { valueFormatter = formatter }
    fun setGridColor(color: Int) { gridColor = color }
    fun setAxisLineColor(color: Int) { axisLineColor = color }
    fun setAxisLineWidth(width: Float) { axisLineWidth = width }
    fun setGranularity(value: Float) { granularity = value }
    fun setDrawAxisLine(enabled: Boolean) { drawAxisLine = enabled }
    fun setDrawGridLines(enabled: Boolean) { drawGridLines = enabled }
    /**
     * Any count is stored as given, unlike MPAndroidChart, which clamps it to between 2 and 25;
     * only the y renderer here raises it to at least 2.
     */
    fun setLabelCount(count: Int) { labelCount = count }
    fun removeAllLimitLines() { limitLines.clear() }
    fun setDrawLimitLinesBehindData(enabled: Boolean) { drawLimitLinesBehindData = enabled }
    fun addLimitLine(line: LimitLine) { limitLines.add(line) }

    /** The label of [value]: the formatter's, else the value itself. */
    fun label(value: Float): String = valueFormatter?.getFormattedValue(value) ?: value.toString()
}
