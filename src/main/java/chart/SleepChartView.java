/*
 * Draws a minute-stepped hour ruler that sits inside a horizontal scroller and marks one picked
 * step. The measured width is the scale's full span plus half a screen of padding on each side.
 * This lets the first and last steps both reach the scroller's middle. The scroller's owner calls
 * updateScroll with the picked step, and that redraws the ruler. onDraw puts a tick every 15
 * steps, labels every 60th, and draws the marker at the picked step.
 */
package chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * The hour ruler drawn inside a horizontal scroller: a tick each quarter hour, the hour labels,
 * and the step under the middle of the scroller (the picked time) marked.
 */
public class SleepChartView extends View {

    private final SleepChartScale scale;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int scrollX;
    private int index;
    private boolean userScrolling;

    public SleepChartView(Context context, SleepChartScale scale) {
        super(context);
        this.scale = scale;
        this.density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12f * density);
    }

    /** Left and right padding: half the screen, so the first and last steps can reach the middle. */
    private int sidePadding() {
        return getResources().getDisplayMetrics().widthPixels / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A 20-to-32 hour scale gives 720 steps; at density 2 that is 1440 px, plus one full
        // screen width from the two paddings.
        int width = (int) (scale.getMaxIndex() * scale.getItemWidth()) + 2 * sidePadding();
        // 64 dp when the parent leaves the height open, otherwise the size the spec gives.
        int height = getDefaultSize((int) (64 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * The index is the step to mark; the redraw shows it at once.
     */
    public void updateScroll(int scrollX, int index, boolean userScrolling) {
        this.scrollX = scrollX;
        this.index = index;
        this.userScrolling = userScrolling;
        invalidate();
    }

    public int getIndex() {
        return index;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = sidePadding();
        float bottom = getHeight();
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(density);
        // Steps are minutes, so i = 15, 30, 45 are quarter-hour ticks and multiples of 60 are
        // hours; "<=" also draws the last step.
        for (int i = 0; i <= scale.getMaxIndex(); i += 15) {
            float x = left + i * scale.getItemWidth();
            float tick = (i % 60 == 0) ? 16 * density : 8 * density;
            canvas.drawLine(x, bottom - tick, x, bottom, paint);
            if (i % 60 == 0) {
                // Hours past midnight wrap: start 22 with i = 180 labels (22 + 3) % 24 = 1.
                int hour = (scale.getStartHour() + i / 60) % 24;
                canvas.drawText(String.valueOf(hour), x, bottom - 20 * density, paint);
            }
        }
        // The marker colour shows whether the user is scrolling or not.
        paint.setColor(userScrolling ? Color.rgb(0x7C, 0x4D, 0xFF) : Color.rgb(0x3F, 0x51, 0xB5));
        paint.setStrokeWidth(3 * density);
        // Uses the same offset as the ticks, so step 0 sits at the left padding's edge.
        float x = left + index * scale.getItemWidth();
        canvas.drawLine(x, 0, x, bottom, paint);
    }
}
