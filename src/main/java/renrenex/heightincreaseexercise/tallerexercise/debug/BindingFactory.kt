package renrenex.heightincreaseexercise.tallerexercise.debug

import androidx.activity.ComponentActivity
import databinding.DebugBinding
import o.e_2

class BindingFactory : (ComponentActivity) -> DebugBinding {

    override fun invoke(activity: ComponentActivity): DebugBinding {
        return DebugBinding.bind(e_2.a(activity))
    }
}
