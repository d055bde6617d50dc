package format

import java.math.BigDecimal
import java.math.RoundingMode

/** The number rounded half-up to the given count of decimals. */
fun Double.roundDouble(decimals: Int): Double =
    BigDecimal.valueOf(this).setScale(decimals, RoundingMode.HALF_UP).toDouble()
