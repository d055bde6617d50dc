package renrenex.heightincreaseexercise.tallerexercise.viewhandler

import android.content.Context
import android.view.View

/** A helper that runs one part of a page: it finds its views in [view] and lets them go in release. */
abstract class BaseViewHandler(val view: View) {
    val context: Context
        get() = view.context

    abstract fun findViews()

    abstract fun release()
}
