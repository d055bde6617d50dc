/*
 * Returns the model cached in a ViewModelStore under a key, or creates one through the factory and
 * caches it. The lookup and the creation are serialized on a single lock, so concurrent callers
 * with the same key share one model.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

class ViewModelProviderImpl(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val defaultExtras: CreationExtras,
) {
    private val lock = S0.e_2()

    fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String = S0.g_2.c(modelClass)): T {
        synchronized(lock) {
            var viewModel: ViewModel? = store.get(key)
            // A model stored under the key but of another class counts as a miss and is replaced
            // by a newly created one.
            return if (viewModel != null && modelClass.isInstance(viewModel)) {
                if (factory is ViewModelProvider.OnRequeryFactory) {
                    // A reused model is first passed to onRequery when the factory supports it.
                    factory.onRequery(viewModel)
                }
                viewModel as T
            } else {
                // use an extras copy because it will be mutated
                val extras = MutableCreationExtras(defaultExtras).apply {
                    this[ViewModelProvider.VIEW_MODEL_KEY] = key
                }
                viewModel = create(factory, modelClass, extras)
                store.put(key, viewModel)
                viewModel as T
            }
        }
    }
}
