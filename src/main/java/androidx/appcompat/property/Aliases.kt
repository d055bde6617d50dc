package androidx.appcompat.property

import android.view.View
import androidx.activity.ComponentActivity

/** The activity binding delegate and the content root under the names the debug screens use (as in package o). */
typealias a_2<A, T> = viewbinding.ActivityBindingDelegate<A, T>

object c_2 {
    fun a(activity: ComponentActivity): View = viewbinding.rootViewOf(activity)
}

object d_2 {
    fun a(activity: ComponentActivity): View = viewbinding.rootViewOf(activity)
}
