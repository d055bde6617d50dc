package app.repository

/** The recipe repository under the name MainApplication imports. */
typealias RecipeRepository = recipe.RecipeRepository
