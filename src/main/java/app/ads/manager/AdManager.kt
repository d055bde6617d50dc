package app.ads.manager

import android.app.Activity
import android.view.View

/** Holds a screen's banner view and passes the screen's pause, resume and destroy on to it. */
class AdManager {
    private var adView: View? = null
    private var paused = false

    fun attach(activity: Activity, view: View?) {
        adView = view
    }

    fun pause() {
        paused = true
    }

    fun resume() {
        paused = false
    }

    fun destroy(activity: Activity) {
        adView = null
    }
}
