package renrenex.heightincreaseexercise.tallerexercise.views

import android.content.Context
import android.util.AttributeSet
import com.cylalor.workoutprocesslib.ui.TimerProgressBar

/** The progress filling the exercise page's pause / done button. */
class BtnProgressLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TimerProgressBar(context, attrs)
