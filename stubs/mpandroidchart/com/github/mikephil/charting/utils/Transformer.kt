// Plain stand-in for MPAndroidChart (not served by any registry): maps chart values to pixels of
// the content area for the x range and axis range the chart last laid out. Written from the
// project's chart callers.
package com.github.mikephil.charting.utils

class Transformer(private val viewPortHandler: ViewPortHandler) {
    private var xMin = 0f
    private var xRange = 1f
    private var yMin = 0f
    private var yRange = 1f

    /** The values shown: x from [xMin] over [xRange], y from [yMin] over [yRange]. */
    fun prepareMatrixValuePx(xMin: Float, xRange: Float, yRange: Float, yMin: Float) {
        this.xMin = xMin
        this.xRange = if (xRange <= 0f) 1f else xRange
        this.yMin = yMin
        this.yRange = if (yRange <= 0f) 1f else yRange
    }

    fun getPixelForValues(x: Float, y: Float): MPPointD {
        val r = viewPortHandler.contentRect
        val px = r.left + (x - xMin) / xRange * r.width()
        val py = r.bottom - (y - yMin) / yRange * r.height()
        return MPPointD.getInstance(px.toDouble(), py.toDouble())
    }
}
