package mathutil

import java.math.BigDecimal
import java.math.RoundingMode

object MathUtils {
    /** The value rounded half-up to the given count of decimals. */
    @JvmStatic
    fun round(value: Double, decimals: Int): Double =
        BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toDouble()
}
