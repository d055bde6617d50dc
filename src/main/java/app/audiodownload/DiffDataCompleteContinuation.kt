/*
 * Asks AudioCacheChecker.areAllCached about the given workout ids, passing along whether
 * WorkoutLogger is enabled, and returns its answer.
 */
package app.audiodownload

import android.content.Context
import app.archive.AudioCacheChecker

fun innerDisDiffDataComplete(
    context: Context,
    workoutIds: List<String>,
): Boolean {
    return AudioCacheChecker.areAllCached(
        context,
        workoutIds,
        WorkoutLogger.isEnabled()
    )
}
