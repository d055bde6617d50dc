/*
 * dpToPx and dp are other names for dp2px.
 */
package utils

import android.content.Context

/** dp conversion and the small-screen test (less than 640dp high). */
object DensityUtils {
    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. For example, 10dp at density 2.625
     * gives 26.25 + 0.5, which becomes 26 px.
     */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = dp2px(context, dp)

    @JvmStatic
    fun dp(context: Context, dp: Float): Int = dp2px(context, dp)

    @JvmStatic
    fun isSmallScreen(context: Context): Boolean {
        val metrics = context.resources.displayMetrics
        // Height in dp is pixels divided by density. For example, 1920 px at density 3 is 640dp,
        // which is not small.
        return metrics.heightPixels / metrics.density < 640f
    }
}
