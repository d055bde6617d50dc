package sdk

import androidx.core.content.e_2

/** The workout library's app tag (its preferences and events carry it). */
class SdkConfig private constructor() {
    fun setAppTag(tag: String) = e_2.x(tag)

    companion object {
        @JvmStatic val instance = SdkConfig()
    }
}
