package app.ui.edge

import android.util.Log

/** Debug log of the tips feed (posts added, their report tags). */
object NativeAdSource {
    @JvmStatic
    fun d(message: String) {
        Log.d("NativeAdSource", message)
    }

    /** The form in which the ad managers log. */
    @JvmStatic
    fun log(message: String) = d(message)
}
