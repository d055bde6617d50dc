package unnamed

import java.util.Locale

/** Display forms of a text: style 0 starts it with a capital letter; other styles keep it as is. */
object TextFormatter {
    @JvmStatic
    fun format(text: String, style: Int): CharSequence =
        if (style == 0) text.replaceFirstChar { it.titlecase(Locale.getDefault()) } else text
}
