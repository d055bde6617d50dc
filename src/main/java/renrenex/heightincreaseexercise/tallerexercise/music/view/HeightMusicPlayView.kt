package renrenex.heightincreaseexercise.tallerexercise.music.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The music play/pause button: shows play while paused and pause while [playing]. */
class HeightMusicPlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    var playing = false
        set(value) {
            field = value
            setImageResource(if (value) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
        }

    init {
        playing = false
    }
}
