/*
 * Clips the view to a rounded rectangle whose corner radius is half its height, using an outline
 * provider and clipToOutline.
 */
package renrenex.heightincreaseexercise.tallerexercise.views.roundview

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider


/** A View clipped to rounded corners (half its height). */
class DJRoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The shape follows the current size: a 30px-tall view gets 15px corners.
                outline.setRoundRect(0, 0, view.width, view.height, view.height / 2f)
            }
        }
        clipToOutline = true
    }
}
