// Plain stand-in for MPAndroidChart (not served by any registry): one value of a data set, its x
// and y. Written from the project's chart callers.
package com.github.mikephil.charting.data

open class Entry(private val xValue: Float, private val yValue: Float) {
    fun getX(): Float = xValue
    fun getY(): Float = yValue
}

/** An entry of a candle chart; the callers only tell it apart from a plain entry. */
class CandleEntry(x: Float, y: Float) : Entry(x, y)
