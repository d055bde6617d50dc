package language

import java.util.Locale

/** One language the app offers, by its BCP 47 tag. */
class LanguageOption(private val tag: String) {

    fun locale(): Locale = Locale.forLanguageTag(tag)

    fun code(): String = locale().language

    fun toLocale(): Locale = locale()

    fun languageCode(): String = code()

    /** The language's name in that language, e.g. "Deutsch". */
    fun displayName(): String {
        val locale = locale()
        return locale.getDisplayName(locale).replaceFirstChar { it.titlecase(locale) }
    }
}
