package control

import android.app.Activity
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.LifecycleOwner
import renrenex.heightincreaseexercise.tallerexercise.R
import util.WorkoutPrefs

/** The weight (intensity) slider in [root]; it can be changed only while active. */
class WeightControlManager(
    private val activity: Activity,
    private val owner: LifecycleOwner,
    private val root: View
) {
    private val seekBar: SeekBar = root.findViewById(R.id.weight_seek)
    private var listener: ControlListener? = null

    init {
        seekBar.max = WorkoutPrefs.MAX_WEIGHT
        seekBar.progress = WorkoutPrefs.getWeight()
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!fromUser) return
                WorkoutPrefs.setWeight(progress)
                listener?.onValueChanged(progress)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}

            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
    }

    fun setActive(active: Boolean) {
        seekBar.isEnabled = active
        root.alpha = if (active) 1f else 0.5f
    }

    fun setListener(listener: ControlListener) {
        this.listener = listener
    }
}
