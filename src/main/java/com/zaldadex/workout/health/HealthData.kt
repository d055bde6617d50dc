package com.zaldadex.workout.health

import app.fitness.UserPrefs
import app.stats.ExerciseStats
import com.zaldadex.workout.dateutils.DateUtils
import unnamed.AppContext

/**
 * The user's body numbers as the weight screen reads and writes them, kept where the app keeps
 * them: one weight (kg) per day in ExerciseStats, height (cm), units and goal weight (kg) in
 * UserPrefs. The start weight is the one set with the goal, else the first recorded weight.
 */
object HealthData {
    private const val KEY_START_WEIGHT = "start_weight"
    private const val KEY_GOAL_WEIGHT = "target_weight"

    private fun context() = AppContext.get()

    @JvmStatic fun getWeightUnit(): Int = UserPrefs.getWeightUnit(context())
    @JvmStatic fun setWeightUnit(unit: Int) = UserPrefs.setWeightUnit(context(), unit)
    @JvmStatic fun getHeightUnit(): Int = UserPrefs.getHeightUnit(context())
    @JvmStatic fun setHeightUnit(unit: Int) = UserPrefs.setHeightUnit(context(), unit)

    @JvmStatic fun getHeightCm(): Double = UserPrefs.getLastInputHeight(context()).toDouble()
    @JvmStatic fun setHeightCm(cm: Double) = UserPrefs.setLastInputHeight(context(), cm.toFloat())

    /** The latest recorded weight, or 0. */
    @JvmStatic fun getCurrentWeight(): Double = ExerciseStats.getCurrentWeight(context())

    /** The first recorded weight, or 0. */
    @JvmStatic fun getInitialWeight(): Float =
        ExerciseStats.getWeightRecords(context()).firstOrNull()?.value()?.toFloat() ?: 0f

    @JvmStatic fun getStartWeight(): Float =
        UserPrefs.getFloat2(context(), KEY_START_WEIGHT, 0f).takeIf { it > 0f } ?: getInitialWeight()
    @JvmStatic fun setStartWeight(kg: Float) = UserPrefs.saveFloat(context(), KEY_START_WEIGHT, kg)

    @JvmStatic fun getGoalWeight(): Float = UserPrefs.getTargetWeight(context())
    @JvmStatic fun setGoalWeight(kg: Float) = UserPrefs.saveFloat(context(), KEY_GOAL_WEIGHT, kg)

    /** Records [kg] as the weight of the day of [time], as the report tab does, and tells the screens. */
    @JvmStatic fun addWeightRecord(kg: Double, time: Long) {
        val context = context()
        ExerciseStats.updateWeight(context, DateUtils.getDayStartTime(time), kg, System.currentTimeMillis())
        UserPrefs.setLastInputWeight(context, kg.toFloat())
        ExerciseStats.notifyRecordsChanged(context)
    }
}

/** The weight settings the weight chart reads (its unit) are HealthData's. */
typealias HealthSettings = HealthData
