package app.langdefault

import language.LanguageTags
import java.util.Locale

/** The locale the app shows: the chosen language, else the device's. */
object DefaultLocales {
    fun getDefault(): Locale = LanguageTags.defaultLanguage()
}
