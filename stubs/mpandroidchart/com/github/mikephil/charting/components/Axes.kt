// Plain stand-in for MPAndroidChart (not served by any registry): the x axis and the y axes.
// d0 = x label position, q0 = y label position, p0 = keep the top and bottom labels inside the
// chart (the callers' names).
package com.github.mikephil.charting.components

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM, BOTH_SIDED }

    var position = XAxisPosition.TOP
        private set

    fun d0(pos: XAxisPosition) { position = pos }
}

class YAxis(val axisDependency: AxisDependency = AxisDependency.LEFT) : AxisBase() {
    enum class AxisDependency { LEFT, RIGHT }
    enum class YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    var labelPosition = YAxisLabelPosition.OUTSIDE_CHART
        private set
    var keepEndLabelsInside = false
        private set

    fun q0(pos: YAxisLabelPosition) { labelPosition = pos }
    fun p0(enabled: Boolean) { keepEndLabelsInside = enabled }
}
