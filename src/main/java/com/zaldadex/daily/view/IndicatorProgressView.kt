/*
 * Draws a horizontal progress bar that places a current value between a start and an end value,
 * with the current value, its unit and today's date labelled above the filled end of the bar, and
 * the start and end values and their captions labelled below. The property setters and onMeasure
 * call preparePaints, which styles the paints and computes contentHeight and progressWidth. onDraw
 * then fills the background and calls three helpers from top to bottom, each moving the shared
 * drawY baseline down. The order matters: drawTopValueAndDate resets drawY, and the later helpers
 * only add to it.
 */
package com.zaldadex.daily.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zaldadex.daily.R
import com.zaldadex.workout.dateutils.DateUtils
import unnamed.FontUtils

class IndicatorProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    private var startValue: Float = 0.0f
    private var endValue: Float = 100.0f
    private var currentValue: Float = 0.0f
    /**
     * Set from the measured width in onMeasure, so progressWidth stays 0 until the first measure
     * pass.
     */
    private var viewWidth = 0
    private var contentHeight = 0.0f
    private var drawY = 0.0f
    private var progressFraction = 0.0f
    private var progressWidth = 0.0f
    private var progressHeight = 0.0f
    /**
     * These defaults are always replaced in init, either by the layout attribute or by
     * "Starting"/"End".
     */
    private var endText = "Min"
    private var startText = "Max"
    private var viewBackgroundColor: String? = ""
    /**
     * The unit label drawn after both the current value and the start and end values.
     */
    private var currentText: String = "kg"

    private val density by lazy {
        context.resources.displayMetrics.density
    }

    private val topValuePaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    private val bottomTextPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    private val datePaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    private val unitPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    private val startEndValuePaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    private val progressPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    private val progressBgPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    private val progressCirclePaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    private val bgPaint by lazy { Paint() }

    private val digitalFontResId: Int
    private val textFontResId: Int

    /**
     * The horizontal inset on both sides, so the bar spans viewWidth minus twice this value.
     */
    private val padding by lazy { dp(14.0f) }

    private val positionX by lazy { padding }

    var viewBackGroundColor: String?
        get() {
            // A null or empty color falls back to fully transparent, because onDraw passes this
            // value to Color.parseColor on every frame.
            if (viewBackgroundColor == null || viewBackgroundColor == "") {
                viewBackgroundColor = "#00000000"
            }
            return viewBackgroundColor
        }
        set(color) {
            // Only stores the value; it is applied on the next draw, and it must be a format that
            // Color.parseColor accepts, such as #RRGGBB or #AARRGGBB.
            viewBackgroundColor = color
        }

    var unitText: String
        get() {
            return currentText
        }
        set(value) {
            currentText = value
            // Changing the unit changes the label widths, so paints and sizes are recomputed;
            // postInvalidate lets callers set this from any thread.
            preparePaints()
            postInvalidate()
        }

    var current: Float
        get() {
            return currentValue
        }
        /**
         * The setters synchronize on the view instance, and require throws
         * IllegalArgumentException for negative values.
         */
        @Synchronized
        set(current) {
            require(current >= 0) { "progress not less than 0" }
            currentValue = current
            preparePaints()
            postInvalidate()
        }

    var start: Float
        get() {
            return startValue
        }
        @Synchronized
        set(start) {
            require(start >= 0) { "progress not less than 0" }
            startValue = start
            preparePaints()
            postInvalidate()
        }

    var end: Float
        get() {
            return endValue
        }
        @Synchronized
        set(end) {
            require(end >= 0) { "progress not less than 0" }
            endValue = end
            preparePaints()
            postInvalidate()
        }

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.IndicatorProgressView)
        progressHeight =
            attributes.getDimension(R.styleable.IndicatorProgressView_progressHeight, dp(7.0f))
        startText = attributes.getString(R.styleable.IndicatorProgressView_startText) ?: "Starting"
        endText = attributes.getString(R.styleable.IndicatorProgressView_endText) ?: "End"
        // -1 means no font was given; preparePaints only applies a typeface when the id is greater
        // than 0.
        digitalFontResId = attributes.getResourceId(R.styleable.IndicatorProgressView_digitalFont, -1)
        textFontResId = attributes.getResourceId(R.styleable.IndicatorProgressView_textFont, -1)
        attributes.recycle()
        // Software rendering keeps the shadow layer on the circle paint visible; hardware
        // acceleration did not draw shadows on shapes on older API levels.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        progressCirclePaint.setShadowLayer(
            dp(6.0f), dp(3.0f),
            dp(3.0f),
            ContextCompat.getColor(context, R.color.weight_indicator_progress_circle_shadow_color)
        )
        progressCirclePaint.color =
            ContextCompat.getColor(context, R.color.weight_indicator_progress_circle_color)
        progressCirclePaint.style = Paint.Style.FILL
    }

    private fun drawStartEndValues(canvas: Canvas) {
        // At this point drawY is the top of the bar, so this moves it past the bar, a 5dp gap and
        // one line of value text to that line's baseline.
        drawY += progressHeight + dp(5.0f) + startEndValuePaint.fontSpacing
        startEndValuePaint.textAlign = Paint.Align.LEFT
        canvas.drawText(startValue.toString(), positionX, drawY, startEndValuePaint)
        unitPaint.color =
            ContextCompat.getColor(context, R.color.weight_indicator_bottom_unit_color)
        unitPaint.textAlign = Paint.Align.LEFT
        startEndValuePaint.textAlign = Paint.Align.LEFT
        // The unit sits 5dp to the right of the measured start value text.
        canvas.drawText(
            unitText, positionX + startEndValuePaint.measureText(startValue.toString()) + dp(5.0f),
            drawY, unitPaint
        )
        startEndValuePaint.textAlign = Paint.Align.RIGHT
        unitPaint.textAlign = Paint.Align.RIGHT
        // The unit is right-aligned at the inner right edge, and the end value is right-aligned
        // 5dp to the left of the unit's width.
        canvas.drawText(unitText, viewWidth - padding, drawY, unitPaint)

        canvas.drawText(
            endValue.toString(),
            viewWidth - padding - unitPaint.measureText(unitText) - dp(5.0f), drawY,
            startEndValuePaint
        )

        // Moves past the value line's descent to the baseline of the caption line.
        drawY += startEndValuePaint.descent() + bottomTextPaint.fontSpacing
        bottomTextPaint.textAlign = Paint.Align.LEFT
        canvas.drawText(startText, positionX, drawY, bottomTextPaint)

        bottomTextPaint.textAlign = Paint.Align.RIGHT
        canvas.drawText(endText, viewWidth - padding, drawY, bottomTextPaint)
    }

    private fun drawProgressBar(canvas: Canvas) {
        // Adds the same 15dp gap below the date that preparePaints includes in contentHeight, and
        // drawY then marks the top of the bar.
        drawY += dp(15.0f)
        progressBgPaint.color =
            ContextCompat.getColor(context, R.color.weight_indicator_progress_empty_color)
        progressBgPaint.style = Paint.Style.FILL
        progressBgPaint.strokeCap = Paint.Cap.ROUND

        // The empty track spans the full inner width, and a corner radius of half the height gives
        // it round ends.
        val bgRect = RectF(positionX, drawY, viewWidth - padding, progressHeight + drawY)

        canvas.drawRoundRect(
            bgRect, progressHeight / 2.0f,
            progressHeight / 2.0f, progressBgPaint
        )

        progressPaint.style = Paint.Style.FILL
        progressPaint.strokeCap = Paint.Cap.ROUND
        val progressRect = RectF(
            positionX, drawY, (positionX + progressWidth),
            drawY + progressHeight
        )
        // The gradient spans only the filled part, so both end colors always show, whatever the
        // fraction.
        progressPaint.shader = LinearGradient(
            progressRect.left, progressRect.top, progressRect.right, progressRect.top,
            ContextCompat.getColor(context, R.color.weight_indicator_progress_start_color),
            ContextCompat.getColor(context, R.color.weight_indicator_progress_end_color),
            Shader.TileMode.CLAMP
        )

        canvas.drawRoundRect(
            progressRect, progressHeight / 2.0f,
            progressHeight / 2.0f, progressPaint
        )
        // An 8dp knob with a shadow, centred on the filled end; at fraction 0 it sits on the left
        // inner edge.
        canvas.drawCircle(
            progressRect.right,
            progressRect.centerY(), dp(8.0f), progressCirclePaint
        )
    }

    private fun drawTopValueAndDate(canvas: Canvas) {
        drawY = topValuePaint.fontSpacing

        // keep the current value label centered on the progress end, but within the bar's width
        val startOffsetX = topValuePaint.measureText(currentValue.toString())
        // The total label width is the value width, a 5dp gap and the unit width.
        val currentValTextWidth = unitPaint.measureText(currentText) + startOffsetX + dp(5.0f)
        var offsetBy = progressWidth
        val halfTextWidth = currentValTextWidth / 2
        // The label is centred on the filled end but clamped to the inner width. In pixels, with
        // an inner width of 272 and a label of 60 (half 30), a progressWidth of 10 gives offsetBy
        // 30 and a progressWidth of 260 gives offsetBy 242, so the label starts at positionX +
        // offsetBy - 30.
        if (offsetBy - halfTextWidth < 0) {
            offsetBy = halfTextWidth
        }
        if (offsetBy + halfTextWidth > viewWidth - padding * 2) {
            offsetBy = viewWidth - padding * 2 - halfTextWidth
        }
        canvas.drawText(
            currentValue.toString(),
            positionX + offsetBy - currentValTextWidth / 2, drawY, topValuePaint
        )

        // drawStartEndValues leaves unitPaint right-aligned, so left alignment must be restored
        // here on every frame.
        unitPaint.textAlign = Paint.Align.LEFT
        canvas.drawText(
            currentText,
            positionX + offsetBy - currentValTextWidth / 2 + startOffsetX + dp(5.0f), drawY, unitPaint
        )

        drawY += datePaint.fontSpacing
        // draw date to center of the positions
        val currentDate = DateUtils.formatDate(System.currentTimeMillis())
        canvas.drawText(
            currentDate, positionX + offsetBy - datePaint.measureText(currentDate) / 2.0f, drawY,
            datePaint
        )
    }

    private fun preparePaints() {
        drawY = 0.0f
        val iPaint: Paint = topValuePaint
        var ordinaryTypeface = R.color.weight_indicator_digital_color
        iPaint.color = ContextCompat.getColor(context, ordinaryTypeface)
        topValuePaint.textSize = dp(22.0f)
        if (digitalFontResId > 0) {
            topValuePaint.setTypeface(FontUtils.getFont(context, digitalFontResId))
        }
        topValuePaint.style = Paint.Style.FILL_AND_STROKE
        topValuePaint.isDither = true

        unitPaint.color = ContextCompat.getColor(context, R.color.weight_indicator_top_unit_color)
        unitPaint.textSize = dp(14.0f)
        if (textFontResId > 0) {
            unitPaint.setTypeface(FontUtils.getFont(context, textFontResId))
        }

        datePaint.color = ContextCompat.getColor(context, R.color.weight_indicator_date_color)
        datePaint.textSize = dp(14.0f)
        if (textFontResId > 0) {
            datePaint.setTypeface(FontUtils.getFont(context, textFontResId))
        }

        bottomTextPaint.color =
            ContextCompat.getColor(context, R.color.weight_indicator_text_color)
        bottomTextPaint.textSize = dp(14.0f)
        if (textFontResId > 0) {
            bottomTextPaint.setTypeface(FontUtils.getFont(context, textFontResId))
        }

        startEndValuePaint.color = ContextCompat.getColor(context, ordinaryTypeface)
        startEndValuePaint.textSize = dp(16.0f)
        if (digitalFontResId > 0) {
            startEndValuePaint.setTypeface(FontUtils.getFont(context, digitalFontResId))
        }

        // contentHeight adds up the same steps the draw helpers add to drawY, plus a final
        // bottom-text descent so the captions are not clipped.
        contentHeight = 0.0f
        contentHeight += topValuePaint.fontSpacing
        contentHeight += datePaint.fontSpacing + dp(15.0f)
        contentHeight += this.progressHeight + dp(5.0f)
        contentHeight += startEndValuePaint.fontSpacing + startEndValuePaint.descent()
        contentHeight += bottomTextPaint.fontSpacing + bottomTextPaint.descent()

        // The fraction is clamped to 0..1 and works in either direction. With start 50, end 100
        // and current 75 it is 0.5; with start 100, end 50 and current 60 it is (100-60)/50 = 0.8;
        // when start equals end it is 1.
        progressFraction = when {
            (endValue - startValue > 0) -> if (currentValue < startValue) {
                0.0f
            } else if (currentValue > endValue) {
                1.0f
            } else {
                (currentValue - startValue) / (endValue - startValue)
            }
            (startValue - endValue > 0) -> if (currentValue > startValue) {
                0.0f
            } else {
                if (currentValue < endValue) 1.0f else (startValue - currentValue) / (startValue - endValue)
            }
            else -> 1.0f
        }
        // Uses viewWidth from the last measure, so value changes before layout give a width of 0.
        progressWidth = (viewWidth - padding * 2) * progressFraction
    }

    /**
     * The 0.5 is added but never truncated, so results are half a pixel larger than density times
     * value; at density 2, dp(14) returns 28.5.
     */
    private fun dp(value: Float): Float {
        return (density * value + 0.5f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bgPaint.color = Color.parseColor(viewBackGroundColor)
        // The background only covers the computed content height, not any extra height the parent
        // may give the view.
        canvas.drawRect(0.0f, 0.0f, viewWidth.toFloat(), contentHeight, bgPaint)
        drawTopValueAndDate(canvas)
        drawProgressBar(canvas)
        drawStartEndValues(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Falls back to the current width when the measured width is 0.
        viewWidth = measuredWidth
        if (viewWidth == 0) {
            viewWidth = width
        }
        // Must run before setMeasuredDimension, because it is what computes contentHeight.
        preparePaints()
        // The height always comes from the content and ignores heightMeasureSpec; the +1 makes up
        // for toInt dropping the fraction.
        setMeasuredDimension(viewWidth, contentHeight.toInt() + 1)
    }
}
