package unnamed

/**
 * A page of the workout player changed: FragmentShowEvent when a page over the player is shown
 * (the running page pauses), ExerciseSwitchEvent when the player switches back to an exercise.
 */
open class FragmentSwitchEvent
