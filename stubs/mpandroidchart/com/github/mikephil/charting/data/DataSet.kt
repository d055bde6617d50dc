// Plain stand-in for MPAndroidChart (not served by any registry): a labelled list of entries with
// its colour and value-label settings. Member names are the ones the project's callers use:
// H0 = entry count, O(i) = entry at index i, t(x, y) = the entry closest to x, T0 = colour,
// V0 = visible, F0 = draw value labels, X0 = value label size, W0 = value label colour.
package com.github.mikephil.charting.data

import android.graphics.Color
import kotlin.math.abs

open class DataSet(entries: List<Entry>, val label: String) {
    val entries: List<Entry> = ArrayList(entries)
    var color = Color.rgb(140, 234, 255)
        private set
    var isVisible = true
        private set
    var drawValues = true
        private set
    var valueTextSize = 17f
        private set
    var valueTextColor = Color.BLACK
        private set

    fun H0(): Int = entries.size
    fun O(index: Int): Entry = entries[index]

    /** The entry whose x is closest to [x] (the first of equals), or null when the set is empty. */
    fun t(x: Float, closestToY: Float): Entry? = entries.minByOrNull { abs(it.f() - x) }

    fun T0(color: Int) { this.color = color }
    fun V0(visible: Boolean) { isVisible = visible }
    fun F0(enabled: Boolean) { drawValues = enabled }
    fun X0(size: Float) { valueTextSize = size }
    fun W0(color: Int) { valueTextColor = color }
}

/** A data set of a bar chart. */
open class BarDataSet(entries: List<Entry>, label: String) : DataSet(entries, label)
