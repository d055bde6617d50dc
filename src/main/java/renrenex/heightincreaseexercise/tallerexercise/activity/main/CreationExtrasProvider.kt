/*
 * Supplies ViewModel creation extras on demand, using the caller's producer when one is given and
 * otherwise the activity's default extras.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
