package com.zaldadex.workout.recipe.persistent

import android.content.ContentValues
import android.content.Context
import com.google.gson.Gson
import com.zaldadex.workout.recipe.Recipe

/** The finished recipes, one per date, newest first (table Recipes, column recipe as JSON). */
class RecipeRepository(private val context: Context) {
    private val gson = Gson()

    /**
     * The page [pageIndex] of the recipes. [size] counts one probe row past the page (callers ask
     * for pageSize + 1 to learn whether another page follows), so pages start every size - 1 rows.
     */
    fun findAll(pageIndex: Int, size: Int): List<Recipe> = context.database.use {
        query("Recipes", arrayOf("recipe"), null, null, null, null, "date DESC",
            "${pageIndex * (size - 1)},$size").use { cursor ->
            val list = ArrayList<Recipe>()
            while (cursor.moveToNext()) {
                list.add(gson.fromJson(cursor.getString(0), Recipe::class.java))
            }
            list
        }
    }

    /** Stores the recipe of its date, in place of any stored before for that date. */
    fun add(recipe: Recipe) {
        context.database.use {
            delete("Recipes", "date = ?", arrayOf(recipe.date))
            insert("Recipes", null, ContentValues().apply {
                put("date", recipe.date)
                put("recipe", gson.toJson(recipe))
            })
        }
    }
}
