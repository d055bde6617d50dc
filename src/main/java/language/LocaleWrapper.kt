package language

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Wraps a context so that its resources use the app language; saves and names the chosen language. */
object LocaleWrapper {
    @JvmStatic
    fun wrap(context: Context): Context {
        val locale = Locale(LanguageCodes.getCode(LanguageManager.getLanguageIndex()))
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }

    @JvmStatic
    fun languageName(context: Context): String =
        LanguageTags.languages()[LanguageIndex.current(context)].displayName()

    /** Saves the language at [index] of [LanguageTags.languages] and makes it the current one. */
    @JvmStatic
    fun setLanguage(context: Context, index: Int) {
        context.getSharedPreferences(LanguageIndex.PREFS_NAME, Context.MODE_PRIVATE)
            .edit().putInt(LanguageIndex.KEY_INDEX, index).commit()
        LanguageManager.setLanguageIndex(index)
        LanguageTags.setLanguage(LanguageTags.languages()[index].locale())
    }

    /** Keeps the app language when the system configuration changes. */
    @JvmStatic
    fun onConfigurationChanged(context: Context, newConfig: Configuration) {
        LanguageTags.setLanguage(getSavedLocale(context))
    }

    /** Stores the chosen language index and makes it the app language. */
    @JvmStatic
    fun setLanguageIndex(context: Context, index: Int) {
        if (index in LanguageTags.languages().indices) setLanguage(context, index)
    }

    /** The saved app language. */
    @JvmStatic
    fun getSavedLocale(context: Context): Locale =
        LanguageTags.languages().getOrElse(LanguageIndex.current(context)) { LanguageTags.languages()[0] }.locale()
}
