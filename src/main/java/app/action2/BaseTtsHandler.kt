package app.action2

import app.workout.ItemCallback

/** The player's handler of the default speak mode: the base cues of [ActionHandler]. */
open class BaseTtsHandler(listener: ItemCallback) : ActionHandler(listener)
