package unnamed

/** Two values held together (the result page's pair; fields first and second). */
class ValuePair<F, S>(first: F, second: S) : androidx.core.util.Pair<F, S>(first, second)
