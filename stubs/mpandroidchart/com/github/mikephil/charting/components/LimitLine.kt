// Plain stand-in for MPAndroidChart (not served by any registry): a horizontal line at one axis
// value (the weight chart's average). l = solid line, m = dashed line (dash, gap, phase in px),
// u = colour, v = width in dp (the callers' names).
package com.github.mikephil.charting.components

import android.graphics.Color
import android.graphics.DashPathEffect

class LimitLine(val limit: Float) {
    var lineColor = Color.rgb(237, 91, 91)
        private set
    var lineWidth = 2f
        private set
    var dashPathEffect: DashPathEffect? = null
        private set

    fun l() { dashPathEffect = null }
    fun m(lineLength: Float, spaceLength: Float, phase: Float) {
        dashPathEffect = DashPathEffect(floatArrayOf(lineLength, spaceLength), phase)
    }
    fun u(color: Int) { lineColor = color }
    fun v(width: Float) { lineWidth = width }
}
