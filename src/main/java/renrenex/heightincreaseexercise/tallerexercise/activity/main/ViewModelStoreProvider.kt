/*
 * Supplies the activity's ViewModelStore, looked up each time it is invoked.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
