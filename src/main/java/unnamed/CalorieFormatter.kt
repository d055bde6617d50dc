package unnamed

import app.ui2.roundTo
import java.math.BigDecimal
import java.math.RoundingMode

/** Rounds values half up to a number of decimals, and writes them with that many decimals. */
object CalorieFormatter {
    @JvmStatic
    fun round(value: Double, decimals: Int): Double = value.roundTo(decimals)

    @JvmStatic
    fun roundFloat(value: Float, decimals: Int): Float = round(value.toDouble(), decimals).toFloat()

    @JvmStatic
    fun roundTo(value: Double, decimals: Int): Double = round(value, decimals)

    @JvmStatic
    fun format(value: Double, decimals: Int): String =
        BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toPlainString()
}
