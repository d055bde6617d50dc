/*
 * Builds an ExitRetainBinding for an activity by binding the root view that rootViewOf returns for
 * it.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity

import androidx.activity.ComponentActivity
import databinding.ExitRetainBinding
import viewbinding.rootViewOf

class BindingFactory : (ComponentActivity) -> ExitRetainBinding {

	override fun invoke(activity: ComponentActivity): ExitRetainBinding {
		return ExitRetainBinding.bind(rootViewOf(activity))
	}
}
