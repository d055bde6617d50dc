package language

import java.util.Locale

/** The app language: the index chosen by the user, else the device language if supported. */
object LanguageManager {
    private var index: Int = -1

    @JvmStatic
    fun setLanguageIndex(value: Int) {
        index = value
    }

    @JvmStatic
    fun getLanguageIndex(): Int {
        if (index >= 0) return index
        val device = LanguageCodes.indexOf(Locale.getDefault().language)
        return if (device >= 0) device else 0
    }
}
