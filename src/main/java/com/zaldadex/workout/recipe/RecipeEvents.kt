/*
 * Each function sends a fixed event name, with the recipe's date or the food's rid, to
 * RecipeManager.sendEvent. If no listener has been set there, the event is dropped.
 */
@file:JvmName("RecipeEvents")

package com.zaldadex.workout.recipe

// The recipe screens' events, handed to the app's listener (RecipeManager.setEventListener).

fun sendFoodsShow(recipe: Recipe) {
    RecipeManager.getInstance().sendEvent("recipe_foods_show", recipe.date)
}

fun sendFoodDetailShow(food: Food) {
    RecipeManager.getInstance().sendEvent("recipe_food_detail_show", food.rid)
}

fun sendRecipeFinished(recipe: Recipe) {
    RecipeManager.getInstance().sendEvent("recipe_finished", recipe.date)
}

fun setFoodDetailShare(food: Food) {
    RecipeManager.getInstance().sendEvent("recipe_food_share", food.rid)
}
