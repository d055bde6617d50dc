package control

/** Hears a workout-settings control; each hook is optional. */
interface ControlListener {
    fun onValueChanged(value: Int) {}
}
