package unnamed

import app.ui2.roundTo

/** This value rounded half up to [decimals] decimals. */
fun Double.formatValue(decimals: Int): Double = roundTo(decimals)
