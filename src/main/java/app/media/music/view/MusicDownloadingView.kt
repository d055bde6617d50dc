package app.media.music.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import P2.DownloadMusicListener
import renrenex.heightincreaseexercise.tallerexercise.R

/** The music download dialog's running state: a progress bar with its percent, and Cancel. */
class MusicDownloadingView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val progressBar: ProgressBar
    private val percentText: TextView
    private var listener: DownloadMusicListener? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_music_downloading, this, true)
        progressBar = findViewById(R.id.music_download_progress)
        percentText = findViewById(R.id.music_download_percent)
        findViewById<android.view.View>(R.id.music_download_cancel).setOnClickListener { listener?.cancel() }
        setProgress(0)
    }

    fun setOnDownloadMusicListener(listener: DownloadMusicListener?) {
        this.listener = listener
    }

    /** The download's progress in percent. */
    fun setProgress(progress: Int) {
        val value = progress.coerceIn(0, 100)
        progressBar.progress = value
        percentText.text = "$value%"
    }

    fun getProgress(): Int = progressBar.progress

    /** A stepped progress shown after the download (the dialog's simulated mode). */
    fun showSimulatedProgress(progress: Int) = setProgress(progress)
}
