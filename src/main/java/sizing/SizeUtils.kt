package sizing

import kotlin.math.roundToInt

object SizeUtils {
    /** A size in px, rounded to whole pixels. */
    @JvmStatic
    fun toInt(px: Float): Int = px.roundToInt()
}
