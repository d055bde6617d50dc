package lang

import android.content.Context

/** The language the app shows, as a language tag ("en", "pt-BR", ...). */
object LocaleHelper {
    @JvmStatic
    fun getLanguage(context: Context): String =
        context.resources.configuration.locales[0].toLanguageTag()
}
