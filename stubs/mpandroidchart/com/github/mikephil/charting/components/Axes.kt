// Plain stand-in for MPAndroidChart (not served by any registry): the x axis and the y axes.
// Written from the project's chart callers. The stand-in draws the x labels below the chart and the
// y labels left of it wherever the callers place them. YAxis.p0 keeps the caller's short name:
// which real YAxis setter it stands for could not be told from its one call (p0(true), "keep the
// top and bottom labels from being cut off"); the stand-in ignores it.
package com.github.mikephil.charting.components

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM, BOTH_SIDED }

    fun setPosition(pos: XAxisPosition) {}
}

class YAxis : AxisBase() {
    enum class AxisDependency { LEFT, RIGHT }
    enum class YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    fun setPosition(pos: YAxisLabelPosition) {}
    fun p0(enabled: Boolean) {}
}
