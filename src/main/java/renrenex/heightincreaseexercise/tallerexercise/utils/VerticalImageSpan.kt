/*
 * getSize stretches the line metrics to fit the image around the font's middle, and draw
 * translates to that same middle.
 */
package renrenex.heightincreaseexercise.tallerexercise.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/** An image span drawn centred on the line's text rather than on its baseline. */
class VerticalImageSpan(drawable: Drawable) : ImageSpan(drawable) {
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val rect = drawable.bounds
        if (fm != null) {
            val fontFm = paint.fontMetricsInt
            // With ascent -30 and descent 10, the middle is at -10; a 60 px image then sets ascent
            // to -40 and descent to 20.
            val fontHeight = fontFm.descent - fontFm.ascent
            val center = fontFm.ascent + fontHeight / 2
            fm.ascent = center - rect.height() / 2
            fm.top = fm.ascent
            fm.descent = center + rect.height() / 2
            fm.bottom = fm.descent
        }
        // The width is the drawable's right bound, so its bounds must be set before the span is
        // used.
        return rect.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable
        canvas.save()
        val fm = paint.fontMetricsInt
        // y is the baseline: with y at 100, the same metrics and a 60 px image, the image's top
        // lands at 60.
        val transY = y + (fm.descent + fm.ascent) / 2 - d.bounds.height() / 2
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
