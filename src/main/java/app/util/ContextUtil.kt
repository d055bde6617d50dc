package app.util

import android.content.Context
import renrenex.heightincreaseexercise.tallerexercise.R

/** Sizes read from the context's resources. */
object ContextUtil {
    /** The width of one card in the animation-type sheet. */
    @JvmStatic
    fun itemWidth(context: Context): Int = context.resources.getDimensionPixelSize(R.dimen.anim_type_item_width)
}
