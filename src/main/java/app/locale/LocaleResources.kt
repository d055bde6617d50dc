package app.locale

import android.content.res.Resources
import java.util.Locale

/** Puts the app language into a Resources' configuration. */
object LocaleResources {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun update(res: Resources, locale: Locale) {
        val config = res.configuration
        if (config.locales.size() > 0 && config.locales[0] == locale) return
        config.setLocale(locale)
        res.updateConfiguration(config, res.displayMetrics)
    }
}
