package app.workout.ui2

/** Where the workout list's frames come from (set in ActionRegistry with its frames provider). */
interface FramesSource
