package renrenex.heightincreaseexercise.tallerexercise.faq

import androidx.activity.ComponentActivity
import databinding.ActivityHeightFaqBinding
import o.e_2

internal class BindingFactory : (ComponentActivity) -> ActivityHeightFaqBinding {
    override fun invoke(activity: ComponentActivity): ActivityHeightFaqBinding {
        return ActivityHeightFaqBinding.bind(e_2.a(activity))
    }
}
