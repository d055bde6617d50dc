/*
 * Supplies the activity's default ViewModel factory, read each time it is invoked rather than at
 * construction.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
