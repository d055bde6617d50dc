package com.zaldadex.workout.recipe

/** The recipe module's entry: the app sets the listener for its events. */
class RecipeManager private constructor() {
    private var eventListener: RecipeEventListener? = null

    fun setEventListener(listener: RecipeEventListener?) {
        eventListener = listener
    }

    fun sendEvent(category: String, action: String) {
        eventListener?.onEvent(category, action)
    }

    companion object {
        private val instance = RecipeManager()

        @JvmStatic
        fun getInstance(): RecipeManager = instance
    }
}
