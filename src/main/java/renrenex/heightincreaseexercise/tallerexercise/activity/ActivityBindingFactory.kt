package renrenex.heightincreaseexercise.tallerexercise.activity

import androidx.activity.ComponentActivity
import androidx.appcompat.property.d_2
import nm.ActivityExitPlanABinding

class ActivityBindingFactory : (ComponentActivity) -> ActivityExitPlanABinding {
    override fun invoke(activity: ComponentActivity): ActivityExitPlanABinding {
        return ActivityExitPlanABinding.bind(d_2.a(activity))
    }
}
