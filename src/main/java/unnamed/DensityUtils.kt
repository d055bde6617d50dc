package unnamed

import android.content.Context

/** dp to pixels for the player's pages (a detached page has no context: 0). */
object DensityUtils {
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int =
        if (context == null) 0 else (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
