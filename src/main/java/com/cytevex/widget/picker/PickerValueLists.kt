package com.cytevex.widget.picker

import com.zaldadex.workout.health.HeightUnitUtils
import com.zaldadex.workout.health.unitToText
import kotlin.math.roundToInt

/** The texts the picker wheels show: whole numbers, one decimal digit (".0".."".9"), units. */
object PickerValueLists {
    private const val CM_PER_FOOT = 30.48

    private fun range(min: Int, max: Int): Array<String> = (min..max).map { it.toString() }.toTypedArray()

    /** Heights: [min]..[max] cm, or the feet those bounds hold. */
    fun buildIntegerValues(min: Int, max: Int, isCm: Boolean): Array<String> =
        if (isCm) range(min, max) else range((min / CM_PER_FOOT).toInt(), (max / CM_PER_FOOT).toInt())

    fun buildCmDecimalValues(): Array<String> = decimalValues()

    fun buildInchValues(): Array<String> = range(0, 11)

    fun buildUnitValues(): Array<String> = arrayOf(unitToText(0), unitToText(3))

    /** Weights: [min]..[max] kg, or the same bounds in lbs. */
    @JvmOverloads
    fun integerValues(min: Int, max: Int, imperial: Boolean = false): Array<String> =
        if (imperial) range(HeightUnitUtils.kgToLbs(min.toDouble()).roundToInt(), HeightUnitUtils.kgToLbs(max.toDouble()).roundToInt())
        else range(min, max)

    fun decimalValues(): Array<String> = (0..9).map { ".$it" }.toTypedArray()

    fun unitValues(): Array<String> = arrayOf(HeightUnitUtils.unitName(HeightUnitUtils.KG), HeightUnitUtils.unitName(HeightUnitUtils.LBS))

    fun weightIntegers(min: Int, max: Int, isLbs: Boolean): Array<String> = integerValues(min, max, isLbs)

    fun weightDecimals(): Array<String> = decimalValues()

    fun weightUnits(): Array<String> = unitValues()
}

/** The whole part of this value rounded to one decimal, as the integer wheel shows it. */
fun Double.toIntegerText(): String = (Math.round(this * 10) / 10).toString()

/** The decimal digit of this value rounded to one decimal, as the decimal wheel shows it (".5"). */
fun Double.toDecimalText(): String = "." + (Math.round(this * 10) % 10)

object PickerValueFormatter {
    fun integerPart(value: Double): String = value.toIntegerText()
    fun decimalPart(value: Double): String = value.toDecimalText()
}
