package app.motto

import androidx.core.content.ActionSettings

/**
 * The animation type the user picked in the type sheet, kept as the frame type the players ask for:
 * image frames (cards 0, 1), Lottie (cards 4, 5) or the live-action video (cards 2, 3).
 */
class AnimationSettings private constructor() {
    fun setAnimationType(type: Int) {
        ActionSettings.setType(
            when (type) {
                2, 3 -> 3
                4, 5 -> 1
                else -> 0
            }
        )
    }

    companion object {
        @JvmStatic
        val instance = AnimationSettings()
    }
}
