/*
 * Chooses which coach tip text to speak for an exercise. It picks uniformly at random among the
 * exercise's tips whose audio is cached under the current AudioDownloadConfig. It falls back to
 * defaultTip when the exercise is null or no tip is cached. Debug builds with an Activity context
 * also show a toast with the cached count, the total count and the chosen tip's 1-based position.
 */
package app.main2

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.core.data.ExerciseVo
import app.archive.AudioCacheChecker
import app.audiodownload.AudioDownloadConfig
import app.coach.CoachTip
import app.debug.DebugConfig
import java.util.Random

/**
 * Picks a coach tip variant based on locally cached audio.
 */
object CoachTipPicker {

    /**
     * Returns a cached coach tip variant if available, otherwise returns [defaultTip].
     */
    fun pickCoachTip(context: Context?, defaultTip: String?, exerciseVo: ExerciseVo?): String? {
        return pickRandomTip(context, defaultTip, exerciseVo)
    }

    private fun pickRandomTip(context: Context?, defaultTip: String?, exerciseVo: ExerciseVo?): String? {
        if (exerciseVo != null) {
            val coachTips = exerciseVo.coachTips
            val availableTips = ArrayList<CoachTip>()
            val indexByText = HashMap<String, Int>()
            var index = 0
            var cachedCount = 0
            var totalCount = 0
            // Null tips and tips with blank content are skipped, so they count toward neither
            // totalCount nor index. Reaching a non-blank tip requires a non-null context because
            // of the !! operator.
            for (coachTip in coachTips) {
                coachTip?.let {
                    if (CoachTip.isBlank(it.getContent())) {
                        return@let
                    }
                    totalCount++
                    val audioId = it.getText()
                    val config = AudioDownloadConfig.current()
                    if (AudioCacheChecker.isCached(context!!, audioId, config)) {
                        cachedCount++
                        availableTips.add(it)
                    }
                    // Every non-blank tip is indexed, cached or not. When two tips share the same
                    // text, the later index overwrites the earlier one.
                    indexByText[it.getText()] = index++
                }
            }

            if (availableTips.isNotEmpty()) {
                val selectedTip = availableTips[Random().nextInt(availableTips.size)]
                if (DebugConfig.isDebug() && context is Activity) {
                    val cached = cachedCount
                    val total = totalCount
                    // runOnUiThread makes the toast appear on the main thread, whatever thread
                    // called pickCoachTip.
                    context.runOnUiThread {
                        showTipDebugToast(context, cached, total, indexByText, selectedTip)
                    }
                }
                return selectedTip.getText()
            }
        }
        return defaultTip
    }

    private fun showTipDebugToast(
        context: Context,
        cachedCount: Int,
        totalCount: Int,
        indexByText: HashMap<String, Int>,
        selectedTip: CoachTip
    ) {
        // The stored index is 0-based, and plus(1) turns it into the position shown.
        val index = indexByText[selectedTip.getText()]
        Toast.makeText(
            context,
            "" + cachedCount + "" + totalCount + "" + index?.plus(1).toString() + "",
            Toast.LENGTH_LONG
        ).show()
    }
}
