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
        val totalInches = cm / 2.54
        val feet = (totalInches / 12).toInt()
        val inches = BigDecimal(totalInches - feet * 12).setScale(1, RoundingMode.HALF_UP).toDouble()
        return Pair(feet, inches)
    }

    @JvmStatic
    fun formatDecimal(scale: Int, value: Double): String =
        BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).toPlainString()

    @JvmStatic
    fun lbToKg(lb: Double): Double = lb * 0.45359237

    @JvmStatic
    fun kgToLb(kg: Double): Double = kg / 0.45359237
}
