/*
 * Gives any Context a shortcut to the shared RecipeHelper instance.
 */
@file:JvmName("RecipeHelperKt")

package com.zaldadex.workout.recipe.persistent

import android.content.Context

val Context.database: RecipeHelper
    get() = RecipeHelper.getInstance(this)
