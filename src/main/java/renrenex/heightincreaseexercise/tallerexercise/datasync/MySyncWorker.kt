/*
 * Runs one merge pass over six kinds of user data (workout history, weight, user plan, common,
 * recipes, sleep), taking their file names from the companion constants. For each kind, merge
 * reads the previously stored copy through SyncFileUtils and compares it with the merger's current
 * export. When the two differ, it writes the merger's merged result to the new data file.
 * mergeUserData visits the kinds in a fixed order and reports only whether any of them changed.
 */
package renrenex.heightincreaseexercise.tallerexercise.datasync

import mergers.CommonMerger
import mergers.DataMerger
import mergers.RecipesMerger
import mergers.SleepMerger
import mergers.UserPlanMerger
import mergers.WeightMerger
import mergers.WorkoutHistoryMerger

import filesync.SyncFileUtils

import androidx.core.lg.sync.ZipSyncUserDataWorker
import androidx.core.lg.sync.SyncLogger

import com.google.firebase.crashlytics.FirebaseCrashlytics as ErrorReporter

import app.resource2.StringDecoder as StringUtils

class MySyncWorker : ZipSyncUserDataWorker() {
    override fun mergeUserData(): Int {
        var res = 0
        res += merge(WorkoutHistoryMerger(), FILE_NAME_WORKOUT_HISTORY)
        res += merge(WeightMerger(), FILE_NAME_WEIGHT)
        res += merge(UserPlanMerger(), FILE_NAME_USER_PLAN)
        res += merge(CommonMerger(), FILE_NAME_COMMON)
        res += merge(RecipesMerger(), FILE_NAME_RECIPES)
        res += merge(SleepMerger(), FILE_NAME_SLEEP)
        // The per-kind results are collapsed into a flag. For example, if two kinds changed, res
        // is 2 and the method returns 1; if none changed, it returns 0.
        return if (res > 0) 1 else 0
    }

    private fun merge(merger: DataMerger, fileName: String): Int {
        try {
            val oldFile = SyncFileUtils.getOldDataFile(context, fileName)
            val newFile = SyncFileUtils.getNewDataFile(context, fileName)
            //合并新旧数据
            val newStr = merger.exportData(context)
            val oldStr = oldFile.readText()
            // An export identical to the stored copy leaves nothing to merge, so the new data file
            // is not written and this kind adds 0 to the total.
            return if (newStr == oldStr) {
                SyncLogger.log(merger.getDataKey() + "")
                0
            } else {
                SyncLogger.log(
                    merger.getDataKey() + "" + (if (oldStr.isEmpty()) StringUtils.decode(
                        "",
                        ""
                    ) else StringUtils.decode("", "")) + ""
                )
                // When there is no stored content, a fixed decoded value is passed to mergeData in
                // place of the empty old string.
                newFile.writeText(merger.mergeData(context, newStr, if (oldStr.isEmpty()) StringUtils.decode("", "") else oldStr))
                1
            }
        } catch (e: Exception) {
            // A failure while reading, exporting, merging or writing is printed and reported to
            // Crashlytics. Control then falls through to return 0, so this kind counts as
            // unchanged and the remaining kinds still run.
            e.printStackTrace()
            ErrorReporter.getInstance().recordException(e)
        }
        return 0
    }

    companion object {
        @JvmField
        val TAG = StringUtils.decode("", "")

        @JvmField
        val FILE_NAME_COMMON = StringUtils.decode("", "")

        @JvmField
        val FILE_NAME_WORKOUT_HISTORY = StringUtils.decode("", "")

        @JvmField
        val FILE_NAME_WEIGHT = StringUtils.decode("", "")

        @JvmField
        val FILE_NAME_USER_PLAN = StringUtils.decode("", "")

        @JvmField
        val FILE_NAME_RECIPES = StringUtils.decode("", "")

        @JvmField
        val FILE_NAME_SLEEP = StringUtils.decode("", "")

        @JvmField
        val FILE_NAME_ACTIVITY_RECORD = StringUtils.decode("", "")

        @JvmField
        val FILE_NAME_EDIT_PLAN = StringUtils.decode("", "")
    }
}
