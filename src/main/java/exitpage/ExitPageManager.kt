package exitpage

import android.app.Activity
import android.content.Context
import android.widget.LinearLayout

/**
 * Holds the callbacks of the "don't quit" page shown when the user leaves a workout: start the
 * workout again, and load/resume/destroy the page's ad.
 */
class ExitPageManager private constructor() {
    interface Callback {
        fun onStartWorkout(activity: Activity?)
        fun onLoadAd(activity: Activity?, container: LinearLayout?)
        fun onDestroyAd(activity: Activity?)
        fun onResumeAd(activity: Activity)
    }

    var context: Context? = null
        private set
    var callback: Callback? = null
        private set

    fun init(context: Context, callback: Callback) {
        this.context = context
        this.callback = callback
    }

    companion object {
        private val instance = ExitPageManager()

        @JvmStatic
        fun getInstance(): ExitPageManager = instance
    }
}
