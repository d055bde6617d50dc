package sdk

import androidx.core.content.WorkoutResourceConfig

/** The workout library's app tag (its preferences and events carry it). */
class SdkConfig private constructor() {
    fun setAppTag(tag: String) = WorkoutResourceConfig.setAppTag(tag)

    companion object {
        @JvmStatic val instance = SdkConfig()
    }
}
