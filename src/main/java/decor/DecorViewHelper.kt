package decor

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Ties a screen's decor view to its lifecycle: each time the screen resumes, the decor view asks
 * again for the window insets, so padding set from the system bars stays right after a return.
 */
object DecorViewHelper {
    fun attach(activity: Activity, owner: LifecycleOwner, decorView: ViewGroup) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                if (!activity.isFinishing) decorView.requestApplyInsets()
            }
        })
    }
}
