package com.zaldadex.workout.commonutils.ui

import android.view.View

/** Click helpers: a listener that lets one tap through per debounce window. */
object ClickUtils {
    @JvmStatic
    fun throttleClick(view: View, block: (View) -> Unit) = view.debounceClick(block)

    @JvmStatic
    fun setDebouncedClick(view: View?, block: (View) -> Unit) {
        view?.debounceClick(block)
    }

    @JvmStatic
    fun setIntervalClickListener(view: View?, block: (View) -> Unit) {
        view?.debounceClick(block)
    }

    @JvmStatic
    fun setClickListener(view: View?, block: (View) -> Unit) {
        view?.debounceClick(block)
    }

    /** A debounced click that hands the listener the clicked view as its own type. */
    @JvmStatic
    fun <T : View> onClick(view: T, block: (T) -> Unit) {
        view.debounceClick { block(view) }
    }
}
