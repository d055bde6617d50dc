/*
 * Draws one text string with a bold, centre-aligned, anti-aliased paint sized at 9 dp for the
 * activity's density. Alpha and colour filter pass straight to that paint.
 */
package drawable;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Draws a day-of-month number centred in its bounds, for the "today" calendar icon. */
public class DayNumberDrawable extends Drawable {

    private final String text;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DayNumberDrawable(Activity activity, String text, int textColor) {
        this.text = text;
        paint.setColor(textColor);
        paint.setFakeBoldText(true);
        paint.setTextAlign(Paint.Align.CENTER);
        // 9 dp in pixels: at density 3 the text is 27 px.
        paint.setTextSize(9f * activity.getResources().getDisplayMetrics().density);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // ascent is negative and descent positive, so subtracting their mean puts the middle of
        // the glyphs on the bounds' centre. For example, centre 50, ascent -28 and descent 8 give
        // 50 + 10 = 60.
        float baseline = bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2f;
        // With centre alignment, x is the middle of the text, not its left edge.
        canvas.drawText(text, bounds.exactCenterX(), baseline, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent, because the text leaves the rest of the bounds transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
