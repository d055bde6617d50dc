package unnamed

/** Integer ranges: rangeOf(0, n) holds 0..n, both ends included. */
object RangeUtils {
    @JvmStatic
    fun rangeOf(start: Int, endInclusive: Int): IntRange = start..endInclusive
}
