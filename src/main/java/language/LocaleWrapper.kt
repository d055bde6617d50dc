package language

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Wraps a context so that its resources use the app language. */
object LocaleWrapper {
    @JvmStatic
    fun wrap(context: Context): Context {
        val locale = Locale(LanguageCodes.getCode(LanguageManager.getLanguageIndex()))
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }

    /** Keeps the app language when the system configuration changes. */
    @JvmStatic
    fun onConfigurationChanged(context: Context, newConfig: Configuration) {
        LanguageTags.setLanguage(getSavedLocale(context))
    }

    /** Stores the chosen language index and makes it the app language. */
    @JvmStatic
    fun setLanguageIndex(context: Context, index: Int) {
        LanguageManager.setLanguageIndex(index)
        LanguageTags.setLanguage(Locale(LanguageCodes.getCode(index)))
    }

    @JvmStatic
    fun getSavedLocale(context: Context): Locale = Locale(LanguageCodes.getCode(LanguageManager.getLanguageIndex()))
}
