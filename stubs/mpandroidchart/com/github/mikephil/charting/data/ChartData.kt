// Plain stand-in for MPAndroidChart (not served by any registry): the data sets a chart shows and
// their x/y bounds. a(set) adds a set, e(i) is the set at index i (the callers' names).
package com.github.mikephil.charting.data

open class ChartData {
    val dataSets = ArrayList<DataSet>()

    fun a(set: DataSet) { dataSets.add(set) }
    fun e(index: Int): DataSet = dataSets[index]

    private fun all() = dataSets.flatMap { it.entries }
    val xMin: Float get() = all().minOfOrNull { it.f() } ?: 0f
    val xMax: Float get() = all().maxOfOrNull { it.f() } ?: 0f
    val yMin: Float get() = all().minOfOrNull { it.c() } ?: 0f
    val yMax: Float get() = all().maxOfOrNull { it.c() } ?: 0f
}

/** The data of a line chart. */
class LineData : ChartData()
