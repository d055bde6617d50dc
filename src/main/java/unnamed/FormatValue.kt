package unnamed

/** This value rounded half up to [decimals] decimals. */
fun Double.formatValue(decimals: Int): Double = CalorieFormatter.round(this, decimals)
