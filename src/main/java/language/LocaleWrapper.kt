package language

import android.content.Context

/** Saves and names the language the user chose. */
object LocaleWrapper {

    @JvmStatic
    fun languageName(context: Context): String =
        LanguageTags.languages()[LanguageIndex.current(context)].displayName()

    /** Saves the language at [index] of [LanguageTags.languages] and makes it the current one. */
    @JvmStatic
    fun setLanguage(context: Context, index: Int) {
        context.getSharedPreferences(LanguageIndex.PREFS_NAME, Context.MODE_PRIVATE)
            .edit().putInt(LanguageIndex.KEY_INDEX, index).commit()
        LanguageTags.setLanguage(LanguageTags.languages()[index].locale())
    }
}
