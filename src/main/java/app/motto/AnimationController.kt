package app.motto

import androidx.core.content.ActionSettings

/** How the exercise animations play; the level is the frame type the player asks for. */
object AnimationController {
    @JvmStatic val instance: AnimationController get() = this

    fun getAnimationLevel(): Int = ActionSettings.getType()

    /** The animation type as the analytics label reports it: its frame type. */
    fun getAnimationLabel(): String = getAnimationLevel().toString()

    /** Whether the exercise animations are off (the still pictures show instead). */
    @Volatile
    var animationDisabled = false
        private set

    @JvmStatic
    fun setAnimationDisabled(disabled: Boolean) {
        animationDisabled = disabled
    }

    /** Live-action video (frame type 3). */
    @JvmStatic fun isReducedMode(): Boolean = getAnimationLevel() == 3

    /** Lottie animation (frame type 1); any other level plays the image frames. */
    @JvmStatic fun isNormalMode(): Boolean = getAnimationLevel() == 1
}
