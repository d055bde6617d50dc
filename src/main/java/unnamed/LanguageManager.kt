package unnamed

import java.util.Locale

/** The locale texts are shown in: the language picked in the app, else the system's. */
object LanguageManager {
    @JvmStatic
    fun getLocale(): Locale = LocaleHelper.getLocale() ?: Locale.getDefault()
}
