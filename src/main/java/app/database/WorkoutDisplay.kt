package app.database

import android.content.Context
import androidx.core.data.ExerciseVo
import app.action2.getAllExerciseVos
import app.fitness.WorkoutUtils
import app.resource2.StringDecoder
import app.resource2.StringRes
import app.resource2.DrawableRes

/** What the plan screens show of a plan: each day's best progress, and the plan's title. */
object WorkoutDisplay {
    /** The best progress (0..100) saved for [day] (zero-based) of [planId]; 0 when none. */
    @JvmStatic
    fun getDayProgress(context: Context, planId: Int, day: Int): Int {
        val progress = WorkoutUtils.loadProgressMap(context)["" + planId + StringDecoder.decode("", "") + day]
        return progress?.progress ?: 0
    }

    /** The title of the plan of the user's [level]. */
    @JvmStatic
    fun getTitleRes(context: Context, level: Int): Int =
        if (level == 1) StringRes.planOneTitle else StringRes.planZeroTitle

    /** The icon of a workout of the plan of [level], for the user's [gender]. */
    @JvmStatic
    fun getIconRes(gender: Int, level: Int): Int =
        if (level == 1) DrawableRes.planOneSmallCover else DrawableRes.planZeroSmallCover

    /** A workout's title: its plan's title and its day (zero-based) as "Day n". */
    @JvmStatic
    fun getTitle(context: Context, level: Int, day: Long): String =
        context.getString(getTitleRes(context, level)) + " - " + context.getString(renrenex.heightincreaseexercise.tallerexercise.R.string.history_day_label, day + 1)

    /** Every exercise the app knows (bundled and downloaded), by action id. */
    @JvmStatic
    fun getBaseData(context: Context): Map<Int, ExerciseVo> = getAllExerciseVos()
}
