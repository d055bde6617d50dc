package com.zaldadex.workout.recipe

import android.content.Context
import com.google.gson.Gson
import java.util.Random

/**
 * The recipe module's entry: the food catalogue the app ships (assets/recipe/foods.json, or
 * foods_<language>.json where one is there: {"categories": [Category], "foods": [Food]}), the
 * day's food picks, and the listener for the module's events (set by the app).
 */
class RecipeManager private constructor() {
    private var eventListener: RecipeEventListener? = null
    private var catalogue: Catalogue? = null
    private var language: String? = null
    private val random = Random()

    /** The shipped catalogue: categories and their foods. */
    class Catalogue(val categories: List<Category> = listOf(), val foods: List<Food> = listOf())

    fun setEventListener(listener: RecipeEventListener?) {
        eventListener = listener
    }

    fun sendEvent(category: String, action: String) {
        eventListener?.onEvent(category, action)
    }

    /** The catalogue in the app's current language, read once per language. */
    @Synchronized
    fun getRecipe(context: Context): Catalogue {
        val lang = language(context)
        catalogue?.let { if (lang == language) return it }
        val localized = "foods_$lang.json"
        val name = if (context.assets.list(DIR)?.contains(localized) == true) localized else FILE
        val text = context.assets.open("$DIR/$name").bufferedReader().use { it.readText() }
        return Gson().fromJson(text, Catalogue::class.java).also {
            catalogue = it
            language = lang
        }
    }

    /** True when the language changed since the catalogue was read; it is then read anew. */
    fun checkLanguageChange(context: Context): Boolean {
        if (language == null || language == language(context)) return false
        getRecipe(context)
        return true
    }

    fun food(context: Context, rid: String): Food? = getRecipe(context).foods.firstOrNull { it.rid == rid }

    fun foodCategoriesMap(context: Context): HashMap<String?, Category?> =
        getRecipe(context).categories.associateByTo(HashMap<String?, Category?>()) { it.id }

    /** The first food of each kind. */
    fun defaultRecipe(context: Context): Recipe {
        val foods = getRecipe(context).foods
        fun first(kind: String) = foods.first { it.categoryid == kind }
        return Recipe("", first(CALCIUM), first(PROTEIN), first(VITAMIN), first(ADDITION))
    }

    fun randomCalcium(): Food = pick(CALCIUM)

    fun randomProtein(): Food = pick(PROTEIN)

    fun randomVitamin(): Food = pick(VITAMIN)

    fun randomAdditional(): Food = pick(ADDITION)

    private fun pick(kind: String): Food {
        val foods = catalogue!!.foods.filter { it.categoryid == kind }
        return foods[random.nextInt(foods.size)]
    }

    private fun language(context: Context): String = context.resources.configuration.locales[0].language

    companion object {
        private const val DIR = "recipe"
        private const val FILE = "foods.json"
        const val CALCIUM = "calcium"
        const val PROTEIN = "protein"
        const val VITAMIN = "vitamin"
        const val ADDITION = "addition"

        @JvmField
        val instance = RecipeManager()

        @JvmStatic
        fun getInstance(): RecipeManager = instance
    }
}
