// Plain stand-in for MPAndroidChart (not served by any registry): a data set drawn as a line.
// Member names are the ones the project's callers use: r1 = line mode, l1 = line width,
// i1 = circle radius, p1 = draw circle holes, n1 = circle colour, o1 = circle hole radius,
// q1 = draw circles, e1 = highlight colour, f1 = draw the horizontal highlight line,
// j1 = fill below the line, k1 = the fill drawable.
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

    fun r1(mode: Mode) { this.mode = mode }
    fun l1(width: Float) { lineWidth = width }
    fun i1(radius: Float) { circleRadius = radius }
    fun p1(enabled: Boolean) { drawCircleHole = enabled }
    fun n1(color: Int) { circleColor = color }
    fun o1(radius: Float) { circleHoleRadius = radius }
    fun q1(enabled: Boolean) { drawCircles = enabled }
    fun e1(color: Int) { highlightColor = color }
    fun f1(enabled: Boolean) { drawHorizontalHighlight = enabled }
    fun j1(filled: Boolean) { drawFilled = filled }
    fun k1(drawable: Drawable?) { fillDrawable = drawable }
}
