// Plain stand-in for MPAndroidChart (not served by any registry): one value of a data set, x and
// y. The callers read them as f() (x) and c() (y).
package com.github.mikephil.charting.data

open class Entry(private val xValue: Float, private val yValue: Float) {
    fun f(): Float = xValue
    fun c(): Float = yValue
}

/** An entry of a candle chart; the callers only tell it apart from a plain entry. */
class CandleEntry(x: Float, y: Float) : Entry(x, y)
