package format

import java.math.BigDecimal
import java.math.RoundingMode

/** Formats a number with a fixed count of decimals. */
object NumberFormatter {
    @JvmStatic
    fun format(value: Float, decimals: Int): String =
        BigDecimal(value.toString()).setScale(decimals, RoundingMode.HALF_UP).toPlainString()
}
