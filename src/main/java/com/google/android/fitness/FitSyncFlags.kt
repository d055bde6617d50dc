package com.google.android.fitness

import unnamed.AppContext

/** What the Google Fit sync sends: weight alone, or height and weight (kept with the link state). */
object FitSyncFlags {
    private const val PREFS = "google_fit"
    private const val KEY_WEIGHT_ONLY = "weight_only"

    @JvmStatic
    fun isWeightOnly(): Boolean =
        AppContext.get().getSharedPreferences(PREFS, android.content.Context.MODE_PRIVATE).getBoolean(KEY_WEIGHT_ONLY, false)
}
