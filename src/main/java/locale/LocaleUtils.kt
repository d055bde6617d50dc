package locale

import android.content.Context

object LocaleUtils {
    /** Languages the sleep section is written in. */
    private val sleepLanguages = setOf("en")

    @JvmStatic
    fun isSupportedLocale(context: Context): Boolean {
        val locale = context.resources.configuration.locales[0]
        return locale.language in sleepLanguages
    }
}
