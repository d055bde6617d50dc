package unnamed

import android.util.Log

/** The log of the user's steps (the latest ones kept in memory, each also written to logcat). */
object ActionLog {
    private const val MAX = 100
    private val records = ArrayDeque<String>()

    @JvmStatic
    fun getInstance(): ActionLog = this

    @Synchronized
    fun record(action: String) {
        if (records.size >= MAX) records.removeFirst()
        records.addLast(action)
        Log.d("ActionLog", action)
    }
}
