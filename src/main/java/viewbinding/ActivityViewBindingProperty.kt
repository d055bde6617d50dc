package viewbinding

import android.view.View
import androidx.activity.ComponentActivity

/** The FAQ screens' names for the activity binding delegate and the content root. */
typealias ActivityViewBindingProperty<A, T> = ActivityBindingDelegate<A, T>

fun findRootView(activity: ComponentActivity): View = rootViewOf(activity)
