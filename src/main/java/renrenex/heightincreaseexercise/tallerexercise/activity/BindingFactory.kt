package renrenex.heightincreaseexercise.tallerexercise.activity

import androidx.activity.ComponentActivity
import databinding.ExitRetainBinding
import o.e_2

class BindingFactory : (ComponentActivity) -> ExitRetainBinding {

	override fun invoke(activity: ComponentActivity): ExitRetainBinding {
		return ExitRetainBinding.bind(e_2.a(activity))
	}
}
