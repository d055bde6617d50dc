package app.units

import java.math.BigDecimal
import java.math.RoundingMode

/** Unit conversion for stored body values (cm, kg) and the chosen display unit. */
object UnitConverter {
    private const val CM_PER_INCH = 2.54

    /** A stored value as the metric number it is kept in, rounded to two decimals. */
    @JvmStatic
    fun toCm(value: Double): Double = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toDouble()

    /** A length in cm in the height unit [unit]: 3 = inches (feet and inches), else cm. */
    @JvmStatic
    fun convert(cm: Number, unit: Int): Double = if (unit == 3) cm.toDouble() / CM_PER_INCH else cm.toDouble()

    /** A height in cm in the height unit [unit] (3 = inches). */
    @JvmStatic
    fun convertHeight(cm: Number, unit: Int): Double = convert(cm, unit)

    /** A height given in the height unit [unit] (3 = inches) back in cm. */
    @JvmStatic
    fun normalizeHeight(value: Number, unit: Int): Double =
        if (unit == 3) value.toDouble() * CM_PER_INCH else value.toDouble()

    /** Inches as whole feet and the inches left over. */
    @JvmStatic
    fun splitFeetInches(inches: Double): androidx.core.util.Pair<Int, Double> {
        val feet = (inches / 12).toInt()
        return androidx.core.util.Pair(feet, inches - feet * 12)
    }

    /** A weight in kg in the weight unit [unit]: 1 = kg, else lbs. */
    @JvmStatic
    fun convertWeight(kg: Number, unit: Int): Double = if (unit == 1) kg.toDouble() else kg.toDouble() * LBS_PER_KG

    /** A weight given in the weight unit [unit] (1 = kg, else lbs) back in kg. */
    @JvmStatic
    fun normalizeWeight(value: Number, unit: Int): Double = if (unit == 1) value.toDouble() else value.toDouble() / LBS_PER_KG

    private const val LBS_PER_KG = 2.2046226218488
}
