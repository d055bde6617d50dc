package id

import kotlin.math.roundToInt

object PxUtils {
    /** A size in px, rounded to whole pixels. */
    @JvmStatic
    fun toInt(px: Float): Int = px.roundToInt()
}
