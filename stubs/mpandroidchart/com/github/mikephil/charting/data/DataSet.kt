// Plain stand-in for MPAndroidChart (not served by any registry): a labelled list of entries with
// its colour, visibility and value-label settings. Written from the project's chart callers.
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

    fun getEntryCount(): Int = entries.size
    fun getEntryForIndex(index: Int): Entry = entries[index]

    /** The entry whose x is closest to [xValue] (the first of equals), or null when the set is empty. */
    fun getEntryForXValue(xValue: Float, closestToY: Float): Entry? = entries.minByOrNull { abs(it.getX() - xValue) }

    fun setColor(color: Int) { this.color = color }
    fun setVisible(visible: Boolean) { isVisible = visible }
    fun setDrawValues(enabled: Boolean) { drawValues = enabled }
    fun setValueTextSize(size: Float) { valueTextSize = size }
    fun setValueTextColor(color: Int) { valueTextColor = color }
}

/** A data set of a bar chart. */
open class BarDataSet(entries: List<Entry>, label: String) : DataSet(entries, label)
