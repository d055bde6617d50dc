package o

import android.view.View
import androidx.activity.ComponentActivity

/** The activity binding delegate and the content root under the names the quit page uses. */
typealias a_2<A, T> = viewbinding.ActivityBindingDelegate<A, T>

object e_2 {
    fun a(activity: ComponentActivity): View = viewbinding.rootViewOf(activity)
}
