package renrenex.heightincreaseexercise.tallerexercise.utils

import android.content.Context
import app.fitness.PrefUtil
import java.util.Locale

/** Time texts of the workout player. */
object RandomUtil {
    /** Seconds as "mm:ss", e.g. 75 -> "01:15"; below zero shows "00:00". */
    @JvmStatic
    fun formatTime(seconds: Int): String {
        val s = seconds.coerceAtLeast(0)
        return String.format(Locale.ENGLISH, "%02d:%02d", s / 60, s % 60)
    }

    @JvmStatic
    fun formatSeconds(seconds: Int): String = formatTime(seconds)

    /** The user's test-group label that analytics events carry ("" before one is given). */
    @JvmStatic
    fun getLabel(context: Context?): String =
        if (context == null) "" else PrefUtil.getString(context, "ab_test_label", "")
}
