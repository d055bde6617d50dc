package app.ui.edge

import android.content.Context
import language.LanguageTags

/** The app's language (the tips follow it). */
object LanguageHelper {
    @JvmStatic
    fun getAppLanguage(context: Context): String = LanguageTags.currentLocale().language
}
