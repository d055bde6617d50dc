package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

/** Rounds figures to a number of decimals (half up) and formats them. */
object CalorieFormatter {
    @JvmStatic
    fun round(value: Double, scale: Int): Double =
        BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_UP).toDouble()

    @JvmStatic
    fun roundFloat(value: Float, scale: Int): Float =
        BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_UP).toFloat()

    @JvmStatic
    fun roundTo(value: Double, scale: Int): Double = round(value, scale)

    @JvmStatic
    fun format(value: Double, scale: Int): String =
        BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_UP).toPlainString()
}

/** This value rounded half up to [scale] decimals. */
fun Double.formatValue(scale: Int): Double = CalorieFormatter.round(this, scale)
