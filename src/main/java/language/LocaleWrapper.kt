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
}
