package app.duration

/** A duration is stored as its encoded raw value: the amount shifted left, the low bit the unit flag. */
object DurationEncoding {
    fun fromRawValue(rawValue: Long): Long = rawValue
}
