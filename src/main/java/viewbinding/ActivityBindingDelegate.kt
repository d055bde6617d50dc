package viewbinding

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** `val binding by ActivityBindingDelegate { activity -> XBinding.bind(rootViewOf(activity)) }`: made once, on first use. */
class ActivityBindingDelegate<A : ComponentActivity, T : ViewBinding>(
    private val factory: (A) -> T
) : ReadOnlyProperty<A, T> {
    private var binding: T? = null

    override fun getValue(thisRef: A, property: KProperty<*>): T {
        return binding ?: factory(thisRef).also { binding = it }
    }
}

/** The root of the activity's content view (the layout set by setContentView). */
fun rootViewOf(activity: ComponentActivity): View {
    val content = activity.findViewById<ViewGroup>(android.R.id.content)
    return content.getChildAt(0)
}
