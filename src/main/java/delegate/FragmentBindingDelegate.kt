/*
 * Makes app.binding.delegate.FragmentBindingDelegate reachable from the delegate package, keeping
 * its type parameter.
 */
package delegate

typealias FragmentBindingDelegate<T> = app.binding.delegate.FragmentBindingDelegate<T>
