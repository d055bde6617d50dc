/*
 * Minutes are not capped at 59, so 3725 seconds gives 62:05, written with the default locale's
 * digits.
 */
package renrenex.heightincreaseexercise.tallerexercise.utils

import java.util.Locale

/** Seconds as mm:ss, e.g. 90 as "01:30". */
object TimeFormatUtil {
    @JvmStatic
    fun format(seconds: Int): String = String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
}
