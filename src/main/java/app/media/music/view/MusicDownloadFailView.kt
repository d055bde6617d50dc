package app.media.music.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import P2.DownloadMusicListener
import renrenex.heightincreaseexercise.tallerexercise.R

/** The music download dialog's failed state: Retry and Cancel. */
class MusicDownloadFailView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var listener: DownloadMusicListener? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_music_download_fail, this, true)
        findViewById<View>(R.id.music_download_retry).setOnClickListener { listener?.onRetry() }
        findViewById<View>(R.id.music_download_fail_cancel).setOnClickListener { listener?.cancel() }
    }

    fun setOnDownloadMusicListener(listener: DownloadMusicListener?) {
        this.listener = listener
    }
}
