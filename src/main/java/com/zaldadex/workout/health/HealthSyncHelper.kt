package com.zaldadex.workout.health

import android.content.Context
import com.cylalor.fit.GoogleFitSync

/** Sends the changed weight or height to Google Fit, through the app's Fit upload. */
object HealthSyncHelper {
    @JvmStatic fun syncWeight(context: Context) = GoogleFitSync.startSync(context)
    @JvmStatic fun syncHeight(context: Context) = GoogleFitSync.startSync(context)
}
