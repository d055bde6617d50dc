package language

import android.content.Context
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

    /** The language whose activity letters come from the letter table (pinyin initials): Chinese. */
    @JvmStatic
    fun letterLanguage(): LanguageOption = LanguageOption("zh")

    /** The language of the alternative letter table: traditional Chinese. */
    @JvmStatic
    fun altLetterLanguage(): LanguageOption = LanguageOption("zh-TW")

    /** The language whose letters are the first letter of the label: the one shown now. */
    @JvmStatic
    fun labelLanguage(): LanguageOption = currentOption()

    @JvmStatic
    fun setLanguage(locale: Locale) {
        current = locale
    }

    @Volatile
    private var ready = false

    /** Starts from the language chosen in settings (saved by LocaleWrapper.setLanguage), else the device's. */
    @JvmStatic
    fun init(context: Context) {
        ready = false
        val saved = LanguageIndex.saved(context)
        LanguageManager.setLanguageIndex(saved)
        current = options.getOrNull(saved)?.locale()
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
