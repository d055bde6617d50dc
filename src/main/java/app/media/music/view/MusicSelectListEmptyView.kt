package app.media.music.view

import android.content.Context
import android.util.AttributeSet

/** The music-select page's empty list: the same view as [MusicListEmptyView]. */
class MusicSelectListEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MusicListEmptyView(context, attrs, defStyleAttr)
