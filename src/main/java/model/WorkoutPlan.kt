package model

import java.io.Serializable

/** A plan day to open: plan type, plan id, level, day and days per unit (week). */
class WorkoutPlan : Serializable {
    private var dayUnit = 0
    private var day = 0
    private var level = 0
    private var type = 0
    private var planId = 0L

    fun setDayUnit(dayUnit: Int) {
        this.dayUnit = dayUnit
    }

    fun setDay(day: Int) {
        this.day = day
    }

    fun setLevel(level: Int) {
        this.level = level
    }

    fun getType(): Int = type

    fun getPlanId(): Long = planId
}
