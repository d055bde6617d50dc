/*
 * Holds one reminder as a value and converts it to and from a JSON object; ReminderRepository
 * keeps a list of these as a JSON array written with toJson and read back with fromObject.
 */
package reminderdata

import org.json.JSONObject

/**
 * One stored reminder: when it fires, its type and whether it repeats; travels between the
 * alarm, the receivers and the store as JSON.
 */
data class ReminderData(
    val id: Int = -1,
    val name: String = "",
    val type: String = "",
    val triggerAtMillis: Long = 0L,
    val nextTime: Long = 0L,
    val interval: Long = 0L,
    val origin: String = "",
    val isRepeating: Boolean = false,
    val isCancelled: Boolean = false,
    @get:JvmName("finishedFlag") val isFinished: Boolean = false
) {
    /**
     * The property's JVM getter is renamed finishedFlag so that this function can keep the name
     * isFinished without a signature clash.
     */
    fun isFinished(): Boolean = isFinished

    fun code(): Int = id

    fun type(): String = type

    fun origin(): String = origin

    /**
     * nextTime wins once set: nextTime 0 with triggerAtMillis 5000 gives 5000, nextTime 9000 gives
     * 9000.
     */
    fun triggerTime(): Long = if (nextTime > 0L) nextTime else triggerAtMillis

    /**
     * Compares ids only, unlike the data class equals, which compares every field.
     */
    fun isSame(other: ReminderData): Boolean = id == other.id

    fun toJson(): String = JSONObject()
        .put("id", id)
        .put("name", name)
        .put("type", type)
        .put("triggerAtMillis", triggerAtMillis)
        .put("nextTime", nextTime)
        .put("interval", interval)
        .put("origin", origin)
        .put("repeating", isRepeating)
        .put("cancelled", isCancelled)
        .put("finished", isFinished)
        .toString()

    fun payload(): String = toJson()

    fun fromJson(json: String): ReminderData = parseFrom(json)

    /** A null or broken string gives an empty reminder (no type). */
    fun parseFrom(json: String?): ReminderData {
        if (json.isNullOrEmpty()) return ReminderData()
        return try {
            fromObject(JSONObject(json))
        } catch (e: Exception) {
            ReminderData()
        }
    }

    companion object {
        /**
         * Every field is read with opt, so absent keys give -1 for id, empty strings, 0 and false
         * instead of throwing.
         */
        fun fromObject(o: JSONObject) = ReminderData(
            id = o.optInt("id", -1),
            name = o.optString("name"),
            type = o.optString("type"),
            triggerAtMillis = o.optLong("triggerAtMillis"),
            nextTime = o.optLong("nextTime"),
            interval = o.optLong("interval"),
            origin = o.optString("origin"),
            isRepeating = o.optBoolean("repeating"),
            isCancelled = o.optBoolean("cancelled"),
            isFinished = o.optBoolean("finished")
        )
    }
}
