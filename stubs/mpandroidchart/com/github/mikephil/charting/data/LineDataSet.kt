// Plain stand-in for MPAndroidChart (not served by any registry): a data set drawn as a line, with
// its mode, width, circles, highlight colour and fill. Written from the project's chart callers.
package com.github.mikephil.charting.data

import android.graphics.Color
import android.graphics.drawable.Drawable

class LineDataSet(entries: List<Entry>, label: String) : DataSet(entries, label) {
    enum class Mode { LINEAR, CUBIC_BEZIER }

    var mode = Mode.LINEAR
        private set
    var lineWidth = 2.5f
        private set
    var circleRadius = 4f
        private set
    var drawCircleHole = true
        private set
    var circleColor = Color.rgb(140, 234, 255)
        private set
    var circleHoleRadius = 2f
        private set
    var drawCircles = true
        private set
    var highlightColor = Color.rgb(255, 187, 115)
        private set
    var drawHorizontalHighlight = true
        private set
    var drawFilled = false
        private set
    var fillDrawable: Drawable? = null
        private set

    fun setMode(mode: Mode) { this.mode = mode }
    fun setLineWidth(width: Float) { lineWidth = width }
    fun setCircleRadius(radius: Float) { circleRadius = radius }
    fun setDrawCircleHole(enabled: Boolean) { drawCircleHole = enabled }
    fun setCircleColor(color: Int) { circleColor = color }
    fun setCircleHoleRadius(radius: Float) { circleHoleRadius = radius }
    fun setDrawCircles(enabled: Boolean) { drawCircles = enabled }
    fun setHighLightColor(color: Int) { highlightColor = color }
    fun setDrawHorizontalHighlightIndicator(enabled: Boolean) { drawHorizontalHighlight = enabled }
    fun setDrawFilled(filled: Boolean) { drawFilled = filled }
    fun setFillDrawable(drawable: Drawable?) { fillDrawable = drawable }
}
