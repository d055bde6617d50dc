package recipe

import android.content.Context

/** Recipes loaded for the current language; the cache is dropped when the language changes. */
class RecipeRepository private constructor() {

    private val cache = HashMap<String, Any>()

    fun clearCache(context: Context) {
        cache.clear()
    }

    companion object {
        private val instance = RecipeRepository()

        @JvmStatic
        fun getInstance(): RecipeRepository = instance
    }
}
