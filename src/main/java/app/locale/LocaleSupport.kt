package app.locale

import android.content.Context
import language.LanguageTags

/** Whether the app's current language is one the app offers (invite texts exist only for those). */
object LocaleSupport {
    @JvmStatic
    fun isSupported(context: Context): Boolean {
        val current = context.resources.configuration.locales[0].language
        return LanguageTags.languages().any { it.locale().language == current }
    }
}
