package app.ui2

import java.math.BigDecimal
import java.math.RoundingMode

/** This number rounded half-up to [decimals] places. */
fun Double.roundTo(decimals: Int): Double =
    BigDecimal(this.toString()).setScale(decimals, RoundingMode.HALF_UP).toDouble()
