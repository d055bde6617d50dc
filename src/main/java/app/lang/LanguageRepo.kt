package app.lang

import android.content.Context
import language.LanguageOption
import language.LanguageTags
import java.util.Locale

/** The app's languages that speak the given locale's language (the voice choices for it). */
object LanguageRepo {
    fun getAvailable(context: Context, locale: Locale): List<LanguageOption> =
        LanguageTags.supportedLanguages().filter { it.toLocale().language == locale.language }
}
