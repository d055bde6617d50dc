package app.stats

import android.content.Context

/** Where ExerciseStats reads and writes the user's numbers (weight, record time, height, unit). */
interface StatsProvider {
    fun readInt(context: Context): Int
    fun writeInt(context: Context, weight: Int)
    fun readLong(context: Context): Long
    fun writeLong(context: Context, timestamp: Long)
    fun readDouble(context: Context): Double
    fun writeString(context: Context, unitType: String)
    fun readString(context: Context): String
}
