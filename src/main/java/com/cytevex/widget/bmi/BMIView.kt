/*
 * Draws a horizontal BMI scale in the lower half of the view. It has five colored bands between 15
 * and 40, each starting where the previous one ends, mapped linearly onto the width by x. A
 * positive BMI adds a 4-pixel marker and its value text above the bands. A value outside 15 to 40
 * is pinned to the nearer end. Both setters redraw the view.
 */
package com.cytevex.widget.bmi

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The BMI scale: bands from underweight to obese (15..40) with a marker and the value at the user's BMI.
 * [setBMIValue] places the marker; [setBmiValueAccuracy] sets the decimals shown.
 */
class BMIView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var bmi = 0f
    /**
     * One decimal by default, so 22.46 shows as 22.5.
     */
    private var accuracy = 1
    private val bandPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textSize = 14 * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
    }

    fun setBMIValue(value: Float) {
        bmi = value
        invalidate()
    }

    fun setBmiValueAccuracy(digits: Int) {
        accuracy = digits
        invalidate()
    }

    /** The value as shown, rounded half up to [accuracy] decimals. */
    fun valueText(): String = BigDecimal(bmi.toString()).setScale(accuracy, RoundingMode.HALF_UP).toPlainString()

    override fun onDraw(canvas: Canvas) {
        // The bands fill the lower half; the value text sits 4 px above its top.
        val top = height / 2f
        var from = MIN
        // Band ends are 18.5, 25, 30, 35 and 40, and from starts at 15.
        for ((to, color) in BANDS) {
            bandPaint.color = color
            canvas.drawRect(x(from), top, x(to), height.toFloat(), bandPaint)
            from = to
        }
        if (bmi > 0f) {
            // On a view 500 px wide, BMI 22 sits at 500 × 7 / 25 = 140. A BMI of 45 is drawn at
            // 40, the right edge.
            val mx = x(bmi.coerceIn(MIN, MAX))
            canvas.drawRect(mx - 2, top, mx + 2, height.toFloat(), markPaint)
            canvas.drawText(valueText(), mx, top - 4, markPaint)
        }
    }

    private fun x(v: Float) = width * (v - MIN) / (MAX - MIN)

    private companion object {
        const val MIN = 15f
        const val MAX = 40f
        val BANDS = listOf(
            18.5f to Color.rgb(66, 165, 245),
            25f to Color.rgb(102, 187, 106),
            30f to Color.rgb(255, 202, 40),
            35f to Color.rgb(255, 112, 67),
            MAX to Color.rgb(229, 57, 53)
        )
    }
}
