package textformat

import android.widget.TextView
import java.util.Locale

/** Puts text on the exercise pages' views. */
object TextBinder {
    @JvmStatic
    fun bindText(view: TextView?, text: String?) {
        view?.text = text ?: ""
    }

    /** A time in seconds as m:ss, e.g. 90 as "01:30". */
    @JvmStatic
    fun formatTime(seconds: Int): String = formatDuration(seconds * 1000L)

    /** A duration as m:ss, e.g. 90 000 ms as "01:30". */
    @JvmStatic
    fun formatDuration(millis: Long): String {
        val seconds = millis / 1000
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
    }
}
