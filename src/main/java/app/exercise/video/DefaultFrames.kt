package app.exercise.video

import androidx.lifecycle.data.vo.ActionFrames

/** The frames a player falls back on when an action's own can't play. */
class DefaultFrames(val frames: ActionFrames)
