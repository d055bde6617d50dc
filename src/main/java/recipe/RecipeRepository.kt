package recipe

import android.content.Context
import java.util.Locale

/** Recipes loaded for the current language; the cache is dropped when the language changes. */
class RecipeRepository private constructor() {

    private val cache = HashMap<String, Any>()

    fun clearCache(context: Context) {
        cache.clear()
    }

    private var locale: Locale = Locale.getDefault()
    private var mode = 0
    private var enabled = false
    private var context: Context? = null

    fun init(context: Context, locale: Locale) {
        this.context = context.applicationContext ?: context
        this.locale = locale
    }

    /** 1: recipes without ad slots. */
    fun setMode(mode: Int) {
        this.mode = mode
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setContext(context: Context) {
        this.context = context
    }

    /** A new language: the cached recipes are of the old one. */
    fun updateLocale(context: Context, locale: Locale) {
        if (this.locale != locale) clearCache(context)
        this.locale = locale
    }

    companion object {
        private val instance = RecipeRepository()

        @JvmStatic
        fun getInstance(): RecipeRepository = instance
    }
}
