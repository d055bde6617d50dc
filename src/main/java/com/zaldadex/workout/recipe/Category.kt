package com.zaldadex.workout.recipe

import androidx.annotation.Keep

/** A food category of the catalogue (its id is the foods' categoryid). */
@Keep
data class Category(val id: String = "", val name: String? = null)
