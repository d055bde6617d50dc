package renrenex.heightincreaseexercise.tallerexercise.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The download dialog's bar: shows the percent done; a tap (re)starts the download. */
class DownloadProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    init {
        max = 100
    }

    fun setClickListener(listener: () -> Unit) {
        setOnClickListener { listener() }
    }

    fun reset() {
        progress = 0
    }
}
