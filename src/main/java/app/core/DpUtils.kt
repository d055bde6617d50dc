package app.core

import android.content.Context

/**
 * Adding 0.5 rounds to the nearest pixel: 3dp at density 1.5 gives 5.
 */
object DpUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
