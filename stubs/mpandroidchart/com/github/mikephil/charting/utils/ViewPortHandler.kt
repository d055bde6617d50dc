// Plain stand-in for MPAndroidChart (not served by any registry): the chart's content area in
// pixels, inside the room left for the axis labels. Written from the project's chart callers.
package com.github.mikephil.charting.utils

import android.graphics.RectF

class ViewPortHandler {
    val contentRect = RectF()

    fun setChartDimens(width: Float, height: Float, offsetLeft: Float, offsetTop: Float, offsetRight: Float, offsetBottom: Float) {
        contentRect.set(offsetLeft, offsetTop, width - offsetRight, height - offsetBottom)
    }
}
