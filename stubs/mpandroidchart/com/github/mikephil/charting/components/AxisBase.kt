// Plain stand-in for MPAndroidChart (not served by any registry): an axis's range, lines, labels
// and limit lines. Member names are the ones the project's callers use: M/N = axis maximum/minimum,
// Z = label formatter, T = grid colour, K = axis line colour, S = axis line width, L = granularity,
// O = draw the axis line, P = draw grid lines, V = label count, I = remove all limit lines,
// R = draw limit lines behind the data, l = add a limit line.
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

    fun M(max: Float) { axisMaximum = max; hasMaximum = true }
    fun N(min: Float) { axisMinimum = min; hasMinimum = true }
    fun Z(formatter: ValueFormatter?) { valueFormatter = formatter }
    fun T(color: Int) { gridColor = color }
    fun K(color: Int) { axisLineColor = color }
    fun S(width: Float) { axisLineWidth = width }
    fun L(value: Float) { granularity = value }
    fun O(enabled: Boolean) { drawAxisLine = enabled }
    fun P(enabled: Boolean) { drawGridLines = enabled }
    fun V(count: Int) { labelCount = count }
    fun I() { limitLines.clear() }
    fun R(enabled: Boolean) { drawLimitLinesBehindData = enabled }
    fun l(line: LimitLine) { limitLines.add(line) }

    /** The label of [value]: the formatter's, else the value itself. */
    fun label(value: Float): String = valueFormatter?.f(value) ?: value.toString()
}
