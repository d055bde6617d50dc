/*
 * Builds a SettingsContainerBinding from the root view that findRootView locates for an activity;
 * DebugActivity's viewBinding delegate invokes it.
 */
package renrenex.heightincreaseexercise.tallerexercise.debug

import androidx.activity.ComponentActivity
import app.ui.binding.SettingsContainerBinding as DebugBinding
import by.kirich1409.viewbindingdelegate.internal.findRootView

class BindingFactory : (ComponentActivity) -> DebugBinding {

    override fun invoke(activity: ComponentActivity): DebugBinding {
        return DebugBinding.bind(findRootView(activity))
    }
}
