package app.ui2

import android.content.res.Resources
import android.util.TypedValue
import app.resource2.DimenRes
import common.AppContext
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlin.math.roundToInt

object NumberFormatUtils {
    @JvmStatic
    fun dpToPx(value: Number): Float {
        return (AppContext.getContext().resources.getDimension(DimenRes.DIMEN_DP) * value.toFloat())
    }

    @JvmStatic
    fun dpToPxInt(value: Number): Int {
        return dpToPx(value).roundToInt()
    }

    @JvmStatic
    fun Number.spToPx(): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            this.toFloat(),
            Resources.getSystem().getDisplayMetrics()
        );
    }

    @JvmStatic
    fun roundDouble(value: Double, scale: Int = 1, mode: Int = BigDecimal.ROUND_HALF_UP): Double {
        return BigDecimal(value.toString()).setScale(scale, mode).toDouble()
    }

    /**
     * Rounds the value with the given rounding mode and formats it without trailing zeros.
     */
    @JvmStatic
    fun formatRounded(
        value: Double,
        scale: Int = 1,
        mode: RoundingMode = RoundingMode.HALF_UP,
    ): String {
        val bd = BigDecimal.valueOf(value).setScale(scale, mode).stripTrailingZeros()
        return if (bd.scale() <= 0) bd.toBigInteger().toString() else bd.toPlainString()
    }

    @JvmStatic
    fun formatFloat(`val`: Float, dec: Int): String {
        var rount = Locale.US
        return String.format(rount, "%." + dec + "f", `val`)
    }

    /**
     * Formats a `Double` value to the specified number of decimal places.
     *
     *
     * Example:
     * ```
     * formatDouble(3.14159, 2) // returns "3.14"
     * ```
     *
     * @param val The double value to format.
     * @param dec The number of decimal places to include in the output.
     * @return A string representing the formatted double value.
     */
    @JvmStatic
    fun formatDouble(`val`: Double, dec: Int): String {
        var rount = Locale.US
        return String.format(rount, "%." + dec + "f", `val`)
    }

    /**
     * Converts a numeric size into pixels using a tenth of the size dimension as unit.
     */
    @JvmStatic
    fun sizeToPx(value: Number): Float {
        return (AppContext.getContext().resources.getDimension(DimenRes.DIMEN_SIZE) / 10f * value.toFloat());
    }

}
