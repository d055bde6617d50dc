/*
 * Reads screen sizes and density from the context's display metrics; dp and dpToPx give the same
 * rounded pixel count.
 */
package display

import android.content.Context

/** Screen sizes and dp/px conversion for the exercise pages. */
object DensityUtil {
    @JvmStatic
    fun screenHeight(context: Context): Float = context.resources.displayMetrics.heightPixels.toFloat()

    @JvmStatic
    fun screenWidth(context: Context): Float = context.resources.displayMetrics.widthPixels.toFloat()

    @JvmStatic
    fun pxToDp(context: Context, px: Float): Float = px / context.resources.displayMetrics.density

    @JvmStatic
    fun dp(context: Context, dp: Float): Int = dpToPx(context, dp)

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.625 is 26.25 +
     * 0.5 = 26.75, which becomes 26 px.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
