/*
 * Text-styling helpers. applyTagSpans removes a start and end tag from text that begins with the
 * start tag, then styles the enclosed text with a color, optional bold, and an underline or click
 * span. capitalizeWords upper-cases the first letter of each space-separated word. prefixMatches
 * writes an index before every regex match and a decoded suffix after it.
 */
package app.ui2

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import app.locale.languageLocale
import app.resource2.StringDecoder
import java.util.regex.Pattern

fun applyTagSpans(
    sequence: CharSequence,
    color: Int,
    startTag: String = StringDecoder.decode("", ""),
    endTag: String = StringDecoder.decode("", ""),
    bold: Boolean = false,
    underline: Boolean = false,
    onClick: ((View) -> Unit)? = null
): CharSequence {
    val stringValue = sequence.toString()
    // Styling happens only when the text begins with the start tag, so startIndex below is 0.
    if (!stringValue.startsWith(startTag)) return sequence
    // Any exception, for example from a missing end tag making endIndex -1 and the span end
    // negative, is logged and the input is returned unchanged.
    return runCatching {
        val startIndex = stringValue.indexOf(startTag)
        val endIndex = stringValue.indexOf(endTag)
        // Every occurrence of both tags is removed, but only the first pair sets where the span
        // goes. Spans already on the input are not carried over.
        val actualText = stringValue.replace(startTag, "").replace(endTag, "")
        // Removing the start tag shifts the end tag left by its length. With tags "[[" and "]]",
        // "[[hi]] x" gives endIndex 4, minus 2 is 2, so the span covers "hi".
        val indexEndTag = endIndex - startTag.length

        val spannable = SpannableString(actualText)
        spannable.setSpan(
            ForegroundColorSpan(color),
            startIndex,
            indexEndTag,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (bold)
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                indexEndTag,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        // The click span sets color and underline itself in updateDrawState, so a separate
        // UnderlineSpan is added only when there is no click handler.
        if (onClick != null)
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    onClick.invoke(view)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = color
                    ds.isUnderlineText = underline
                }
            }, startIndex, indexEndTag, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        else if (underline)
            spannable.setSpan(
                UnderlineSpan(),
                startIndex,
                indexEndTag,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        spannable
    }.getOrElse {
        it.printStackTrace()
        sequence
    }
}

fun capitalizeWords(text: String) = text.split(" ").joinToString(" ") {
    capitalizeFirst(it)
}

/**
 * Two decoded words and empty text are returned unchanged. Otherwise only a lowercase first
 * character is upper-cased with the app locale, and the rest is kept as is.
 */
private fun capitalizeFirst(text: String) =
    if (text == StringDecoder.decode("", "") || text == StringDecoder.decode("", "") || text.isEmpty())
        text
    else
        "${
            text[0].let {
                if (it.isLowerCase()) {
                    it.uppercase(languageLocale())
                } else {
                    it.toString()
                }
            }
        }${text.substring(1)}"

fun prefixMatches(text: String, prefix: Pattern?, index: Int): String {
    if (prefix == null) {
        return text
    }
    // lastEnd marks where the previous match ended, so unmatched text between matches is copied
    // unchanged.
    var lastEnd = 0
    val builder = StringBuilder()
    val matcher = prefix.matcher(text)
    while (matcher.find()) {
        val start = matcher.start()
        val end = matcher.end()

        builder.append(text.substring(lastEnd, start))
        builder.append("")
        builder.append(index)
        builder.append("")

        builder.append(text.substring(start, end))
        builder.append(StringDecoder.decode("", ""))

        lastEnd = end
    }

    // Copies the tail after the last match; with no matches this is the whole text.
    builder.append(text.substring(lastEnd))
    return builder.toString()
}
