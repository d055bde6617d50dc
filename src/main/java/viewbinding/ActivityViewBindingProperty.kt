package viewbinding

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds an Activity's content view on first use and keeps the binding for the Activity's life.
 */
class ActivityViewBindingProperty<A : ComponentActivity, VB : ViewBinding>(
    private val viewBinder: (A) -> VB
) : ReadOnlyProperty<A, VB> {
    private var binding: VB? = null

    override fun getValue(thisRef: A, property: KProperty<*>): VB {
        return binding ?: viewBinder(thisRef).also { binding = it }
    }
}

/** The root view of the layout the Activity set as its content. */
fun findRootView(activity: Activity): View {
    val content = activity.findViewById<ViewGroup>(android.R.id.content)
    return content.getChildAt(0) ?: error("Activity has no content view")
}
