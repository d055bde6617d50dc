package com.zaldadex.workout.health

import renrenex.heightincreaseexercise.tallerexercise.R
import unnamed.AppContext

/**
 * Weight and height units and their conversions. Weight unit codes: 0 = lbs, 1 = kg (as the weight
 * chart reads HealthSettings.getWeightUnit()); height unit codes: 0 = cm, 3 = ft/in.
 */
object HeightUnitUtils {
    const val LBS = 0
    const val KG = 1
    private const val LBS_PER_KG = 2.2046226218488

    @JvmStatic fun isLbs(unit: Int): Boolean = unit == LBS
    @JvmStatic fun isKg(unit: Int): Boolean = unit == KG
    @JvmStatic fun isImperial(unit: Int): Boolean = isLbs(unit)

    @JvmStatic fun lbsToKg(lbs: Double): Double = lbs / LBS_PER_KG
    @JvmStatic fun kgToLbs(kg: Double): Double = kg * LBS_PER_KG
    /** A stored weight (held in kg) in kg: BMI is kg / m² (70 kg at 175 cm gives 22.9). */
    @JvmStatic fun toKg(kg: Double): Double = kg
    @JvmStatic fun toKg(kg: Float): Double = kg.toDouble()
    @JvmStatic fun toMetric(lbs: Double): Double = lbsToKg(lbs)
    @JvmStatic fun toImperial(kg: Double): Double = kgToLbs(kg)

    /** A weight held in kg, in [unit]. */
    @JvmStatic fun weightInUnit(kg: Double, unit: Int): Double = if (isLbs(unit)) kgToLbs(kg) else kg
    @JvmStatic fun toDisplayValue(kg: Double, unit: Int): Double = weightInUnit(kg, unit)
    @JvmStatic fun convertWeight(kg: Double, unit: Int): Double = weightInUnit(kg, unit)
    @JvmStatic fun convertWeight(kg: Float, unit: Int): Double = weightInUnit(kg.toDouble(), unit)

    @JvmStatic fun cmToMeter(cm: Double): Double = cm / 100.0

    @JvmStatic fun unitText(unit: Int): String =
        AppContext.get().getString(if (isLbs(unit)) R.string.lbs else R.string.kg)
    @JvmStatic fun unitName(unit: Int): String = unitText(unit)
    @JvmStatic fun getWeightUnitText(unit: Int): String = unitText(unit)

    @JvmStatic fun unitFromText(text: String): Int = if (text == unitText(LBS)) LBS else KG
    @JvmStatic fun unitFromName(name: String): Int = unitFromText(name)
}
