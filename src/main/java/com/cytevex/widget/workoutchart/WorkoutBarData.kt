package com.cytevex.widget.workoutchart

import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.Entry

/**
 * One week's bars of the workout chart. [p1] tells whether the set is the emphasised one (the
 * marker then writes its value larger).
 */
class WorkoutBarData(entries: List<Entry>, label: String, private val emphasised: Boolean = false) :
    BarDataSet(entries, label) {
    fun p1(): Boolean = emphasised
}
