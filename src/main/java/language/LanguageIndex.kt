package language

import android.content.Context

/** The index, in [LanguageTags.languages], of the language the user chose. */
object LanguageIndex {
    internal const val PREFS_NAME = "language"
    internal const val KEY_INDEX = "language_index"

    /** The saved choice, or -1 when the user chose none. */
    @JvmStatic
    fun saved(context: Context): Int {
        val saved = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(KEY_INDEX, -1)
        return if (saved in LanguageTags.languages().indices) saved else -1
    }

    /** The saved choice, or the language the app shows when the user chose none. */
    @JvmStatic
    fun current(context: Context): Int {
        val saved = saved(context)
        if (saved >= 0) return saved
        return LanguageManager.getLanguageIndex()
    }
}
