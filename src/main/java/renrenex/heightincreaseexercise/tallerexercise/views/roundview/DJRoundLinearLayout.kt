/*
 * Clips the layout and its children to a rounded rectangle through an outline provider and
 * clipToOutline.
 */
package renrenex.heightincreaseexercise.tallerexercise.views.roundview

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout

/** A LinearLayout clipped to rounded corners (half its height). */
class DJRoundLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Width and height are read when the outline is requested, so a 40px-tall row gets
                // 20px corners.
                outline.setRoundRect(0, 0, view.width, view.height, view.height / 2f)
            }
        }
        clipToOutline = true
    }
}
