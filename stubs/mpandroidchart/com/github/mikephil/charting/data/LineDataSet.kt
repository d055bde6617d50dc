// Plain stand-in for MPAndroidChart (not served by any registry): a data set drawn as a line, with
// its width and circles. The stand-in draws straight segments: no curve mode, circle holes,
// highlight lines or fill. Written from the project's chart callers.
package com.github.mikephil.charting.data

import android.graphics.Color
import android.graphics.drawable.Drawable

class LineDataSet(entries: List<Entry>, label: String) : DataSet(entries, label) {
    enum class Mode { LINEAR, CUBIC_BEZIER }

    var lineWidth = 2.5f
        private set
    var circleRadius = 4f
        private set
    var circleColor = Color.rgb(140, 234, 255)
        private set
    var drawCircles = true
        private set

    fun setLineWidth(width: Float) { lineWidth = width }
    fun setCircleRadius(radius: Float) { circleRadius = radius }
    fun setCircleColor(color: Int) { circleColor = color }
    fun setDrawCircles(enabled: Boolean) { drawCircles = enabled }

    fun setMode(mode: Mode) {}
    fun setDrawCircleHole(enabled: Boolean) {}
    fun setCircleHoleRadius(radius: Float) {}
    fun setHighLightColor(color: Int) {}
    fun setDrawHorizontalHighlightIndicator(enabled: Boolean) {}
    fun setDrawFilled(filled: Boolean) {}
    fun setFillDrawable(drawable: Drawable?) {}
}
