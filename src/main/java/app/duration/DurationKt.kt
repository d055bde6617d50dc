/*
 * Builds Long duration encodings by shifting a magnitude left one bit, adding a flag in the low
 * bit and handing the result to DurationEncoding.fromRawValue. packRaw always leaves the low bit 0
 * for nanosecond amounts, and packInfiniteFlag always sets it to 1 for millisecond amounts.
 * longToDuration and durationOfClamped pick between the two through TimeUnitConverter.
 */
package app.duration

import kotlin.time.DurationUnit

fun packWithFlag(rawValue: Long, packedValue: Int): Long {
    return packFinite(rawValue, packedValue)
}

fun packInfinite(rawValue: Long): Long {
    return packInfiniteFlag(rawValue)
}

fun fromMillis(rawValue: Long): Long {
    // Multiplies without clamping, so 5 ms gives 5_000_000.
    return (rawValue * 1_000_000)
}

// The value is shifted left and the low bit carries the unit flag
private fun packFinite(rawValue: Long, packedValue: Int): Long {
    return DurationEncoding.fromRawValue(((rawValue shl 1) + packedValue))
}

private fun packInfiniteFlag(rawValue: Long): Long {
    return DurationEncoding.fromRawValue(((rawValue shl 1) + 1L))
}

private fun packRaw(rawValue: Long): Long {
    return DurationEncoding.fromRawValue((rawValue shl 1))
}

private fun millisToNanos(millis: Long): Long {
    return (millis * 1_000_000)
}

fun longToDuration(value: Int, unit: DurationUnit): Long {
    // DurationUnit is ordered from NANOSECONDS upward, so this branch takes nanoseconds through
    // seconds; an Int of seconds, at most about 2.1e18 ns, fits in a Long.
    return if (unit <= DurationUnit.SECONDS) {
        packRaw(TimeUnitConverter.convertAmountSafe(value.toLong(), unit, DurationUnit.NANOSECONDS))
    } else {
        durationOfClamped(value.toLong(), unit)
    }
}

fun durationOfClamped(value: Long, unit: DurationUnit): Long {
    val nanos = DurationUnit.NANOSECONDS
    val maxNanos = TimeUnitConverter.convertAmountSafe(4611686018426999999L, nanos, unit)
    // Example: 1 DAYS lies within the bound, so it becomes 86_400_000_000_000 ns and is packed
    // with low bit 0.
    return if (-maxNanos <= value && value <= maxNanos) {
        packRaw(TimeUnitConverter.convertAmountSafe(value, unit, nanos))
    } else {
        packInfiniteFlag(TimeUnitConverter.convertAmount(value, unit, DurationUnit.MILLISECONDS).coerceIn((-4611686018427387903L), 4611686018427387903L))
    }
}
