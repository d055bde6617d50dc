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
}
