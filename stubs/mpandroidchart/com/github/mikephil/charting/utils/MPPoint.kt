// Plain stand-in for MPAndroidChart (not served by any registry): a point in floats (marker
// offsets) and in doubles (a value's pixel position). Written from the project's chart callers.
package com.github.mikephil.charting.utils

class MPPointF(@JvmField var x: Float, @JvmField var y: Float)

class MPPointD(@JvmField var x: Double, @JvmField var y: Double) {
    companion object {
        @JvmStatic
        fun getInstance(x: Double, y: Double): MPPointD = MPPointD(x, y)
    }
}
