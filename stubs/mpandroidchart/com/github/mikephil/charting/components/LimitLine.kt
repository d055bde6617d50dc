// Plain stand-in for MPAndroidChart (not served by any registry): a horizontal line at one axis
// value (the weight chart's average), solid or dashed (dash, gap, phase in px), with its colour and
// width in dp. Written from the project's chart callers.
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

    fun disableDashedLine() { dashPathEffect = null }
    fun enableDashedLine(lineLength: Float, spaceLength: Float, phase: Float) {
        dashPathEffect = DashPathEffect(floatArrayOf(lineLength, spaceLength), phase)
    }
    fun setLineColor(color: Int) { lineColor = color }
    fun setLineWidth(width: Float) { lineWidth = width }
}
