package app.media.music.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout

/** The music sheet's panel: clipped to 16dp rounded top corners (the bottom corners stay square). */
class MusicDJRoundClipConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        val radius = 16 * resources.displayMetrics.density
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // extend below the bottom edge so only the top corners round
                outline.setRoundRect(0, 0, view.width, view.height + radius.toInt(), radius)
            }
        }
        clipToOutline = true
    }
}
