/*
 * Builds the binding for ActivityExitPlanABinding from the activity's root view, for use as a lazy
 * binding delegate's factory.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity

import androidx.activity.ComponentActivity
import viewbinding.rootViewOf
import nm.ActivityExitPlanABinding

class ActivityBindingFactory : (ComponentActivity) -> ActivityExitPlanABinding {
    override fun invoke(activity: ComponentActivity): ActivityExitPlanABinding {
        return ActivityExitPlanABinding.bind(rootViewOf(activity))
    }
}
