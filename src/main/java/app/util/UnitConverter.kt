package app.util

import androidx.core.util.Pair
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Body units as the metrics dialog shows them: weight unit 0 = kg, 1 = lb;
 * height unit 3 = feet and inches (shown in inches), any other = cm.
 */
object UnitConverter {
    private const val LB_PER_KG = 2.2046226218
    private const val CM_PER_INCH = 2.54

    @JvmStatic
    fun weightToDisplay(kg: Double, unit: Int): Double = if (unit == 1) kg * LB_PER_KG else kg

    @JvmStatic
    fun weightFromDisplay(value: Double, unit: Int): Double = if (unit == 1) value / LB_PER_KG else value

    @JvmStatic
    fun heightToDisplay(cm: Double, unit: Int): Double = if (unit == 3) cm / CM_PER_INCH else cm

    @JvmStatic
    fun heightFromDisplay(value: Double, unit: Int): Double = if (unit == 3) value * CM_PER_INCH else value

    /** Splits inches into whole feet and the inches left, to one decimal. */
    @JvmStatic
    fun splitFeetInches(inches: Double): Pair<Int, Double> {
        val rounded = BigDecimal(inches).setScale(1, RoundingMode.HALF_UP).toDouble()
        val feet = (rounded / 12).toInt()
        val rest = BigDecimal(rounded - feet * 12).setScale(1, RoundingMode.HALF_UP).toDouble()
        return Pair(feet, rest)
    }

    @JvmStatic
    fun formatDecimal(scale: Int, value: Double): String =
        BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString()
}
