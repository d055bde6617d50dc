// Plain stand-in for MPAndroidChart (not served by any registry): the x axis and the y axes, each
// with its label position. Written from the project's chart callers. YAxis.p0 keeps the caller's
// short name: which real YAxis setter it stands for could not be told from its one call
// (p0(true), "keep the top and bottom labels from being cut off"); the stand-in only records it.
package com.github.mikephil.charting.components

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM, BOTH_SIDED }

    var position = XAxisPosition.TOP
        private set

    fun setPosition(pos: XAxisPosition) { position = pos }
}

class YAxis(val axisDependency: AxisDependency = AxisDependency.LEFT) : AxisBase() {
    enum class AxisDependency { LEFT, RIGHT }
    enum class YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    var labelPosition = YAxisLabelPosition.OUTSIDE_CHART
        private set
    var keepEndLabelsInside = false
        private set

    fun setPosition(pos: YAxisLabelPosition) { labelPosition = pos }
    fun p0(enabled: Boolean) { keepEndLabelsInside = enabled }
}
