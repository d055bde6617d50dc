package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

/** Unit conversions of the result page: height units 0 = cm, 3 = ft/in; weight units 0 = lb, 1 = kg. */
object UnitUtils {
    /** A height held in [unit] as centimetres (it is held in cm whatever the unit shown). */
    @JvmStatic
    fun convertHeight(height: Double, unit: Int): Double = height

    /** Centimetres as whole feet and the remaining inches (one decimal). */
    @JvmStatic
    fun toFeetInches(cm: Double): Pair<Int, Double> {
        val totalInches = BigDecimal(cm / 2.54).setScale(1, RoundingMode.HALF_UP).toDouble()
        val feet = (totalInches / 12).toInt()
        val inches = BigDecimal(totalInches - feet * 12).setScale(1, RoundingMode.HALF_UP).toDouble()
        return Pair(feet, inches)
    }

    @JvmStatic
    fun formatDecimal(scale: Int, value: Double): String =
        BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString()

    @JvmStatic
    fun lbToKg(lb: Double): Double = lb * 0.45359237

    @JvmStatic
    fun kgToLb(kg: Double): Double = kg / 0.45359237

    /** Kilograms in the given weight unit (0 = lb, 1 = kg). */
    @JvmStatic
    fun convertWeightToUnit(kg: Double, unit: Int): Double = if (unit == 0) kgToLb(kg) else kg

    /** A weight shown in the given unit (0 = lb, 1 = kg) as kilograms. */
    @JvmStatic
    fun convertWeightFromUnit(value: Double, unit: Int): Double = if (unit == 0) lbToKg(value) else value

    /** Centimetres in the given height unit (1, 3 = inches; 0, 2 = cm). */
    @JvmStatic
    fun convertHeightToUnit(cm: Double, unit: Int): Double = if (unit == 1 || unit == 3) cm / 2.54 else cm

    /** A height shown in the given unit (1, 3 = inches; 0, 2 = cm) as centimetres. */
    @JvmStatic
    fun convertHeightFromUnit(value: Double, unit: Int): Double = if (unit == 1 || unit == 3) value * 2.54 else value

    /** Inches as whole feet (first) and the remaining inches to one decimal (second). */
    @JvmStatic
    fun splitInches(inches: Double): ValuePair<Int, Double> {
        val rounded = BigDecimal(inches).setScale(1, RoundingMode.HALF_UP).toDouble()
        val feet = (rounded / 12).toInt()
        val rest = BigDecimal(rounded - feet * 12).setScale(1, RoundingMode.HALF_UP).toDouble()
        return ValuePair(feet, rest)
    }
}
