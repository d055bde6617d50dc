package unnamed

/** A closed whole-number range for the pickers' wheels (min..max; start/end are the same bounds). */
class ValueRange(val min: Int, val max: Int) {
    val start: Int
        get() = min
    val end: Int
        get() = max
}
