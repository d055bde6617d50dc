/*
 * Draws a narrow axis of eight value labels, from maxValue at the top to minValue at the bottom in
 * seven equal steps. When currentValue is above zero and in range, it also draws an arrow-shaped
 * marker carrying the data's label at that value. The vertical layout repeats CalendarTrendView's
 * formula with 10 dp text and uses the height stored by onMeasure. The width is fixed in the
 * constructor from the label's text width, and the value text comes from the TrendData's
 * formatLabel.
 */
package app.trend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.view.View;

import app.locale.DimenUtil;
import app.locale.TypefaceCache;

public class ScaleView extends View {

    private Typeface regularTypeface;
    private Typeface boldTypeface;
    private TrendData data;
    private Context context;
    private float scale;
    private float maxValue, minValue, currentValue;
    private float step;
    private String label;
    private float topPadding;
    private float bottomPadding;

    private Paint paint = new Paint();
    private int width, height;
    private int textColor;
    private int highlightColor;

    public ScaleView(Context context, TrendData data) {
        super(context);
        this.context = context;
        setData(data);
        step = (maxValue - minValue) / 7.0f;
        topPadding = 16.0f * scale;
        bottomPadding = 24.0f * scale;
        regularTypeface = TypefaceCache.getInstance().getPrimaryTypeface();
        boldTypeface = TypefaceCache.getInstance().getSecondaryTypeface();
        paint.setTypeface(regularTypeface);
        paint.setTextSize(10.0f * scale);
        // The width is the label at 10 * scale plus margins of 8.5 and 9.5 scale units: with scale
        // 2 and an 80 px label that is 17 + 80 + 19 = 116 px.
        double labelMargin = scale * 8.5 + paint.measureText(label) + scale * 9.5;
        width = (int) labelMargin;
        // The marker fill color is read from getPaddingDays().
        highlightColor = data.getPaddingDays();
        textColor = data.getTextColor();
    }

    /**
     * Right-aligns the formatted value so it ends 9.5 scale units from the right edge; y is the
     * text baseline.
     */
    private void drawLabel(Canvas canvas, float value, float y) {
        String valueText = data.formatLabel(value);
        canvas.drawText(valueText, width - paint.measureText(valueText) - 9.5f * scale, y, paint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        paint.setTypeface(regularTypeface);
        paint.setTextSize(DimenUtil.dpToPx(context, 10.0f));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Same label-height rule as CalendarTrendView, measured at 10 dp instead of 12.
        float fontHeight = (float) (Math.ceil(metrics.descent - metrics.ascent) * 3.0 / 4.0);
        float contentHeight = height - fontHeight;
        float availableHeight = contentHeight - bottomPadding - topPadding;
        float lineStep = availableHeight / 7.0f;
        float verticalTextOffset = fontHeight / 2.0f;
        float top = lineStep * 0.0f + topPadding + verticalTextOffset;
        float bottom = lineStep * 7.0f + topPadding + verticalTextOffset;
        float range = maxValue - minValue;
        float pixelRange = bottom - top;
        float pixelsPerStep = pixelRange / range;
        float stepHeight = step * pixelsPerStep;
        paint.setTypeface(regularTypeface);
        paint.setTextSize(DimenUtil.dpToPx(context, 10.0f));
        paint.setColor(textColor);
        // Each baseline sits half a label height below its grid position so the text centers on
        // it. Since stepHeight equals lineStep, the eight labels are evenly spaced.
        drawLabel(canvas, maxValue, top + fontHeight / 2.0f);
        drawLabel(canvas, maxValue - step * 1.0f, top + 1.0f * stepHeight + fontHeight / 2.0f);
        drawLabel(canvas, maxValue - step * 2.0f, top + 2.0f * stepHeight + fontHeight / 2.0f);
        drawLabel(canvas, maxValue - step * 3.0f, top + 3.0f * stepHeight + fontHeight / 2.0f);
        drawLabel(canvas, maxValue - step * 4.0f, top + 4.0f * stepHeight + fontHeight / 2.0f);
        drawLabel(canvas, maxValue - step * 5.0f, top + 5.0f * stepHeight + fontHeight / 2.0f);
        drawLabel(canvas, maxValue - step * 6.0f, top + 6.0f * stepHeight + fontHeight / 2.0f);
        drawLabel(canvas, minValue, bottom + fontHeight / 2.0f);

        // Arrow-shaped marker showing the label at the current value
        if (currentValue > 0.0f && currentValue >= minValue && currentValue <= maxValue) {
            paint.setColor(highlightColor);
            paint.setTextSize(DimenUtil.dpToPx(context, 10.0f));
            paint.setTypeface(boldTypeface);
            Paint.FontMetrics metrics1 = paint.getFontMetrics();
            // Half of this bold text height is added to currentY below to center the marker text
            // on the value.
            float boldTextHeight = (float) (Math.ceil(metrics1.descent - metrics1.ascent) / 4.0 * 3.0);
            float currentY = top + (maxValue - currentValue) * pixelsPerStep;
            // The marker is 13.5 scale units tall: a rectangle from x 0 to 6 scale units short of
            // the right edge, then a triangle whose tip reaches the right edge at currentY.
            float boxHalf = 13.5f * scale / 2.0f;
            float boxRight = width - 6.0f * scale;
            canvas.drawRect(0.0f, currentY - boxHalf, boxRight, currentY + boxHalf, paint);
            Path path = new Path();
            path.moveTo(width - 6.0f * scale, currentY - boxHalf);
            path.lineTo(width, currentY);
            path.lineTo(width - 6.0f * scale, currentY + boxHalf);
            path.lineTo(width - 6.0f * scale, currentY - boxHalf);
            canvas.drawPath(path, paint);
            // -1 as an ARGB int is opaque white. The label is drawn ending 8 scale units from the
            // right edge.
            paint.setColor(-1);
            paint.setTypeface(boldTypeface);
            canvas.drawText(label,
                    width - 8.0f * scale - paint.measureText(label),
                    boldTextHeight / 2.0f + currentY,
                    paint);
        }
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        int desiredWidth = width;
        // The height from the spec is stored because onDraw derives every vertical position from
        // it.
        height = getDefaultSize(getSuggestedMinimumHeight(), heightSpec);
        setMeasuredDimension(desiredWidth, height);
    }

    public void setData(TrendData data) {
        this.data = data;
        maxValue = data.getMaxValue();
        minValue = data.getMinValue();
        currentValue = data.getCurrentValue();
        label = data.getLabel();
        scale = data.getDensity();
        // With maxValue 70 and minValue 0 each of the seven steps is 10.
        step = (maxValue - minValue) / 7.0f;
    }
}
