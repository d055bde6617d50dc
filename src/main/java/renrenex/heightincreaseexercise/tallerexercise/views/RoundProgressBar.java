/*
 * Draws a progress ring sized to the smaller side of the view: a track in one colour, an arc in
 * another for the progress, and the percent text in the middle. Each setter stores its value and
 * calls invalidate, and onDraw works out the stroke, oval and text size from the current size on
 * every pass.
 */
package renrenex.heightincreaseexercise.tallerexercise.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills clockwise with the progress (0..100), with the percentage in its middle. */
public class RoundProgressBar extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int cricleColor = Color.LTGRAY;
    private int cricleProgressColor = Color.BLUE;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLUE);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamps to 0..100, so 150 shows as 100% and -5 as 0%.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setCricleColor(int color) {
        cricleColor = color;
        invalidate();
    }

    public void setCricleProgressColor(int color) {
        cricleProgressColor = color;
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring sits in the top-left square whose side is min(width, height). A 200x300 view
        // gives size 200, stroke 20 and an oval from 10 to 190, inset by half the stroke so the
        // line stays inside.
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10f;
        ringPaint.setStrokeWidth(stroke);
        oval.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        ringPaint.setColor(cricleColor);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(cricleProgressColor);
        // -90 degrees is the top of the ring; progress 25 gives a 90-degree sweep.
        canvas.drawArc(oval, -90, 360f * progress / 100f, false, ringPaint);
        textPaint.setTextSize(size / 4f);
        // Ascent is negative, so subtracting half of descent plus ascent lowers the baseline until
        // the text is centred on size/2.
        canvas.drawText(progress + "%", size / 2, size / 2 - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
