package data

/** One body record of a day: [value] is the weight in kg, [time] the start of its day. */
class HeightRecord(
    private val id: Int,
    private val value: Double,
    private val time: Long,
    private val modified: Long
) {
    fun id(): Int = id
    fun value(): Double = value
    fun time(): Long = time
    fun modified(): Long = modified
}
