package app.media.music.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import renrenex.heightincreaseexercise.tallerexercise.R

/** Shown in place of an empty music list: a centred line saying there is nothing yet. */
open class MusicListEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        gravity = Gravity.CENTER
        setText(R.string.music_list_empty)
    }
}
