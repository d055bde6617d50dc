/*
 * Binds the FAQ screen's view binding to the activity's root view, and serves as the factory
 * handed to the activity's binding property.
 */
package renrenex.heightincreaseexercise.tallerexercise.faq

import androidx.activity.ComponentActivity
import databinding.ActivityHeightFaqBinding
import viewbinding.findRootView

internal class BindingFactory : (ComponentActivity) -> ActivityHeightFaqBinding {
    override fun invoke(activity: ComponentActivity): ActivityHeightFaqBinding {
        return ActivityHeightFaqBinding.bind(findRootView(activity))
    }
}
