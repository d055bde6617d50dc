package utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** Text spans. */
object SpanUtils {
    /** Colours the digits of [text] (the number of days) with [color]. */
    @JvmStatic
    fun colorize(text: String, color: Int): CharSequence {
        val span = SpannableString(text)
        Regex("\\d+").findAll(text).forEach {
            span.setSpan(ForegroundColorSpan(color), it.range.first, it.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return span
    }
}
