/*
 * Gives a fragment lazy access to its view binding, made by the factory the first time it is read
 * for the current view. The binding is cached against the view it was made for. An observer on the
 * view's lifecycle drops it when that view is destroyed, so a recreated view gets a fresh binding.
 */
package app.binding.delegate

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** Binds a view binding to the fragment's current view; a new view gets a new binding. */
class FragmentBindingDelegate<T>(private val factory: (Fragment) -> T) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null
    private var boundView: Any? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val view = thisRef.requireView()
        val current = binding
        // The cache is reused only for the very same view object; after the fragment's view is
        // recreated, the identity check fails and a new binding is made.
        if (current != null && boundView === view) return current
        val created = factory(thisRef)
        binding = created
        boundView = view
        thisRef.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Only clears the cache if it still belongs to this view, so an older view's late
                // destroy cannot drop a newer binding.
                if (boundView === view) {
                    binding = null
                    boundView = null
                }
            }
        })
        return created
    }
}
