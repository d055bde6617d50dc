package com.zaldadex.workout.health

import renrenex.heightincreaseexercise.tallerexercise.R
import unnamed.AppContext
import kotlin.math.roundToInt

// Height units: 0 = cm, 3 = ft/in (heights in that unit are held in inches).

private const val CM_PER_INCH = 2.54

fun isCmUnit(unit: Int): Boolean = unit == 0

fun isFtInUnit(unit: Int): Boolean = unit == 3

/** A height in cm, in [unit]: cm, or inches for ft/in. */
fun cmToUnit(cm: Double, unit: Int): Double = if (isFtInUnit(unit)) cm / CM_PER_INCH else cm

fun ftInToCm(feet: Int, inch: Int): Double = (feet * 12 + inch) * CM_PER_INCH

/** Inches split into whole feet and the rounded inches left over. */
fun Double.inchToFtIn(): Pair<Int, Int?> {
    val total = roundToInt()
    return Pair(total / 12, total % 12)
}

fun unitToText(unit: Int): String =
    AppContext.get().getString(if (isFtInUnit(unit)) R.string.ft else R.string.cm)

fun unitFromText(text: String): Int = if (text == unitToText(3)) 3 else 0
