package app.measure

/** A length in inches as whole feet and the inches left. */
object ImperialHeight {
    @JvmStatic
    fun split(inches: Double): Pair<Int, Double> {
        val feet = (inches / 12).toInt()
        return feet to (inches - feet * 12)
    }
}
