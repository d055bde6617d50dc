package language

import java.util.Locale

/** The languages the app offers and the one it shows now. */
object LanguageTags {
    private val options = listOf("en", "de", "es", "fr", "it", "pt", "ru", "ja", "ko", "zh")
        .map { LanguageOption(it) }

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

    @Volatile
    private var ready = false

    /** Starts from the device language; the saved choice is applied by the caller. */
    @JvmStatic
    fun init() {
        ready = false
    }

    @JvmStatic
    fun currentLocale(): Locale = defaultLanguage()

    @JvmStatic
    fun setCurrentLocale(locale: Locale) = setLanguage(locale)

    @JvmStatic
    fun supportedLanguages(): List<LanguageOption> = languages()

    /** The app's fallback language, English. */
    @JvmStatic
    fun getDefaultLanguage(): LanguageOption = options[0]

    @JvmStatic
    fun setReady(value: Boolean) {
        ready = value
    }

    @JvmStatic
    fun isReady(): Boolean = ready
}
