/*
 * Image view whose init sets the platform's media play icon. Init runs after the super
 * constructor, so it replaces any image given in XML.
 */
package renrenex.heightincreaseexercise.tallerexercise.music.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The music play button (it shows the play icon). */
class HeightMusicPlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        setImageResource(android.R.drawable.ic_media_play)
    }
}
