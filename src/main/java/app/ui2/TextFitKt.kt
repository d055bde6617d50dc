/*
 * fitTextSize shrinks a paint's text size one sp at a time until the centered layout at the given
 * width fits the line and height limits. Outside three decoded languages, it also shrinks until
 * the longest word fits on one line. It returns the final size rounded down, and underlineText
 * sets a view's paint to draw underlined.
 */
package app.ui2

import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.widget.TextView
import app.locale.languageLocale
import app.resource2.StringDecoder
import kotlin.math.floor

fun TextView.underlineText() {
    // Assigning replaces all existing paint flags, which is why anti-aliasing is switched back on
    // next.
    paint.flags = Paint.UNDERLINE_TEXT_FLAG
    paint.isAntiAlias = true
}

fun fitTextSize(
    p: TextPaint,
    textSize: Float,
    textContent: String,
    width: Int,
    height: Int = -1,
    minTextSize: Float = spToPx(10),
    maxSize: Int = 1000,
    isAllCaps: Boolean = false,
    isStartCaps: Boolean = false
): Float {
    var size = textSize
    var text = textContent
    if (isAllCaps)
        text = text.uppercase()
    else if (isStartCaps)
        text = capitalizeWords(text)

    // The caller's paint is changed; on return its textSize holds the last size tried, not the
    // floored result.
    p.isAntiAlias = true
    p.textSize = size
    var layout = StaticLayout(
        text,
        p,
        width,
        Layout.Alignment.ALIGN_CENTER,
        1.0f,
        0.0f,
        false
    )
    // A height of -1 skips the height check. Both loops stop once size is no longer above
    // minTextSize, so the result can end up to one sp below it. For example, a 10 sp minimum of
    // 27.5 px with steps of 2.75 px takes 30 to 27.25.
    while ((layout.lineCount > maxSize || (height != -1 && layout.height > height)) && size > minTextSize) {
        size -= spToPx(1)
        p.textSize = size
        layout = StaticLayout(
            text,
            p,
            width,
            Layout.Alignment.ALIGN_CENTER,
            1.0f,
            0.0f,
            false
        )
    }
    // Outside these languages, the longest word must also fit on a single line.
    if (languageLocale().language.lowercase(languageLocale()) !in arrayOf(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    ) {
        // Words are split on single spaces only, so text joined by other whitespace is measured as
        // one word.
        val word = text.split(" ").maxBy { it.length }
        while (p.measureText(word) > width && size > minTextSize) {
            size -= spToPx(1)
            p.textSize = size
        }
    }

    // For example, 27.25 becomes 27.0.
    return floor(size)
}
