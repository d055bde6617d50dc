// Plain stand-in for MPAndroidChart (not served by any registry): the data sets a chart shows and
// their x/y bounds. Written from the project's chart callers.
package com.github.mikephil.charting.data

open class ChartData {
    val dataSets = ArrayList<DataSet>()

    fun addDataSet(set: DataSet) { dataSets.add(set) }
    fun getDataSetByIndex(index: Int): DataSet = dataSets[index]

    private fun all() = dataSets.flatMap { it.entries }
    val xMin: Float get() = all().minOfOrNull { it.getX() } ?: 0f
    val xMax: Float get() = all().maxOfOrNull { it.getX() } ?: 0f
    val yMin: Float get() = all().minOfOrNull { it.getY() } ?: 0f
    val yMax: Float get() = all().maxOfOrNull { it.getY() } ?: 0f
}

/** The data of a line chart. */
class LineData : ChartData()
