// Plain stand-in for MPAndroidChart (not served by any registry): a labelled list of entries with
// its colour and visibility. Written from the project's chart callers.
package com.github.mikephil.charting.data

import android.graphics.Color
import kotlin.math.abs

open class DataSet(entries: List<Entry>, label: String) {
    val entries: List<Entry> = ArrayList(entries)
    var color = Color.rgb(140, 234, 255)
        private set
    var isVisible = true
        private set

    fun getEntryCount(): Int = entries.size
    fun getEntryForIndex(index: Int): Entry = entries[index]

    /** The entry whose x is closest to [xValue] (the first of equals), or null when the set is empty. */
    fun getEntryForXValue(xValue: Float, closestToY: Float): Entry? = entries.minByOrNull { abs(it.getX() - xValue) }

    fun setColor(color: Int) { this.color = color }
    fun setVisible(visible: Boolean) { isVisible = visible }

    /** The stand-in draws no value labels. */
    fun setDrawValues(enabled: Boolean) {}
    fun setValueTextSize(size: Float) {}
    fun setValueTextColor(color: Int) {}
}

/** A data set of a bar chart. */
open class BarDataSet(entries: List<Entry>, label: String) : DataSet(entries, label)
