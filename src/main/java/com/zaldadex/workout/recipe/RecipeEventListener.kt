package com.zaldadex.workout.recipe

/** Receives the recipe screens' analytics events (category, action). */
interface RecipeEventListener {
    fun onEvent(category: String, action: String)
}
