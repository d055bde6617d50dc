package language

import java.util.Locale

/** The languages the app offers and the one it shows now. */
object LanguageTags {
    private val options = (0 until LanguageCodes.count()).map { LanguageOption(LanguageCodes.getCode(it)) }

    @Volatile
    private var current: Locale? = null

    @JvmStatic
    fun languages(): List<LanguageOption> = options

    /** The language the app shows: the chosen one, else the device's. */
    @JvmStatic
    fun defaultLanguage(): Locale = current ?: Locale.getDefault()

    /** The offered language that the app shows, English when the device's is not offered. */
    @JvmStatic
    fun currentOption(): LanguageOption =
        options.firstOrNull { it.code() == defaultLanguage().language } ?: options[0]

    @JvmStatic
    fun languageNames(): Array<CharSequence> = options.map { it.displayName() }.toTypedArray()

    @JvmStatic
    fun setLanguage(locale: Locale) {
        current = locale
    }
}
