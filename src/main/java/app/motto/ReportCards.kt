/*
 * Picks text cards and emoji tips for the splash, workout-result and report screens, and fills the
 * text templates with user stats. Result and report cards rotate without repeats. Each pick drops
 * ids already in a ReportPrefs progress string, drops the last shown id, and drops cards whose
 * needed args are empty. It then stores the pick, and when nothing is left it clears the progress
 * string and retries. Splash cards advance a persisted index but stay fixed for the process once
 * picked, and tip pickers keep in-memory group and last-id state. The two AlreadyShow flags, set
 * by callers, decide whether getReportCard reuses its last card.
 */
package app.motto

import android.content.Context
import app.calendar.ContextWaiter
import app.core.AppSettings
import app.fitness.UserPrefs
import app.log.AnalyticsLogger
import app.measure.ImperialHeight
import app.resource2.DrawableRes
import app.resource2.StringDecoder
import app.resource2.StringRes
import app.ui2.NumberFormatUtils
import app.ui2.roundTo
import app.units.UnitConverter

/**
 * 报告文案卡片
 */
object ReportCards {

    /**
     * Set only through setResultAlreadyShow and setReportAlreadyShow. getReportCard compares this
     * flag with reportAlreadyShow and resets both to false whenever it picks a new card.
     */
    private var resultAlreadyShow = false
    private var reportAlreadyShow = false

    /**
     * Tag used for every AnalyticsLogger call in this object.
     */
    private val TAG = StringDecoder.decode("", "")

    // ---------------------- 预定义文案 ----------------------

    /** 启动页卡片 */
    internal val splashCards = listOf(
        MottoText(101, StringRes.splashText1),
        MottoText(102, StringRes.splashText2),
        MottoText(103, StringRes.splashText3),
        MottoText(104, StringRes.splashText4),
        MottoText(105, StringRes.splashText5),
        MottoText(106, StringRes.splashText6),
        MottoText(107, StringRes.splashText7),
        MottoText(108, StringRes.splashText8),
        MottoText(109, StringRes.splashText9),
        MottoText(110, StringRes.splashText10),
    )

    /** 结果页卡片（含 workoutProgress / 身高等） */
    internal val resultCards = listOf(
        MottoText(201, StringRes.resultText1, listOf(ReportArg.WORKOUT_PROGRESS)),
        MottoText(202, StringRes.resultText2, listOf(ReportArg.WORKOUT_PROGRESS)),
        MottoText(203, StringRes.resultText3, listOf(ReportArg.WORKOUT_PROGRESS)),
        MottoText(204, StringRes.resultText4, listOf(ReportArg.WORKOUT_PROGRESS)),
        MottoText(205, StringRes.resultText5, listOf(ReportArg.GAINED_CM)),
        MottoText(206, StringRes.resultText6, listOf(ReportArg.GAINED_CM)),
        MottoText(207, StringRes.resultText7, listOf(ReportArg.GAINED_CM)),
        MottoText(208, StringRes.resultText8),
        MottoText(209, StringRes.resultText9),
        MottoText(210, StringRes.resultText10),
    )

    /** 报告页卡片（含 workoutDays / finishedWorkouts / 身高等） */
    internal val reportCards = listOf(
        MottoText(301, StringRes.reportText1, listOf(ReportArg.FINISHED_WORKOUTS, ReportArg.GAINED_CM)),
        MottoText(302, StringRes.reportText2, listOf(ReportArg.WORKOUT_DAYS, ReportArg.FINISHED_WORKOUTS)),
        MottoText(303, StringRes.reportText3, listOf(ReportArg.WORKOUT_DAYS, ReportArg.FINISHED_WORKOUTS)),
        MottoText(304, StringRes.reportText4, listOf(ReportArg.GAINED_CM, ReportArg.WORKOUT_DAYS)),
        MottoText(305, StringRes.reportText5, listOf(ReportArg.WORKOUT_DAYS, ReportArg.GAINED_CM)),
        MottoText(306, StringRes.reportText6, listOf(ReportArg.WORKOUT_DAYS, ReportArg.GAINED_CM)),
        MottoText(307, StringRes.reportText7, listOf(ReportArg.FINISHED_WORKOUTS, ReportArg.WORKOUT_DAYS)),
        MottoText(308, StringRes.reportText8, listOf(ReportArg.FINISHED_WORKOUTS, ReportArg.WORKOUT_DAYS)),
        MottoText(309, StringRes.reportText9),
        MottoText(310, StringRes.reportText10),
        MottoText(311, StringRes.reportText11, listOf(ReportArg.FINISHED_WORKOUTS, ReportArg.WORKOUT_DAYS)),
    )

    /** workout tips */
    private val workoutTips = listOf(
        MottEmoji(1001, DrawableRes.workoutTip1),
        MottEmoji(1002, DrawableRes.workoutTip2),
        MottEmoji(1003, DrawableRes.workoutTip3),
        MottEmoji(1004, DrawableRes.workoutTip4),
        MottEmoji(1005, DrawableRes.workoutTip5),
        MottEmoji(1006, DrawableRes.workoutTip6),
        MottEmoji(1007, DrawableRes.workoutTip7),
    )

    /** day tips */
    private val dayTips = listOf(
        MottEmoji(2001, DrawableRes.dayTip1),
        MottEmoji(2002, DrawableRes.dayTip2),
        MottEmoji(2003, DrawableRes.dayTip3),
        MottEmoji(2004, DrawableRes.dayTip4),
        MottEmoji(2005, DrawableRes.dayTip5),
        MottEmoji(2006, DrawableRes.dayTip6),
    )

    /** finish tips */
    private val finishTips = listOf(
        MottEmoji(3001, DrawableRes.finishTip1),
        MottEmoji(3002, DrawableRes.finishTip2),
        MottEmoji(3003, DrawableRes.finishTip3),
        MottEmoji(3004, DrawableRes.finishTip4),
        MottEmoji(3005, DrawableRes.finishTip5),
    )

    /**
     * Held in memory only, so it is -1 again in each new process. While it is not -1,
     * getSplashCard returns the same card without touching ReportPrefs.splashIndex.
     */
    private var lastSplashId = -1

    /** workoutTip 上一次的 group 与展示的 id */
    private var cursor = CardCursor()

    /** dayTip / finishTip 共用的上一次 group，以及各自上一次展示的 id */
    private var lastDayGroup = -1
    /**
     * Last id returned by pickFinishTip. It is returned again while the group matches lastDayGroup
     * and is excluded from the next pick when the group changes.
     */
    private var lastFinishTip = -1
    /**
     * Last id returned by pickDayTip, which is the only method that reads or writes it.
     */
    private var lastWorkoutTip = -1

    // ---------------------- 文案生成 ----------------------

    /** 从 MottoText 生成最终文案：模板 + 参数填充 */
    private fun formatCard(context: Context, card: MottoText): Pair<Int, String> {
        // Logs the id before formatting, so every card handed out is recorded.
        AnalyticsLogger.tag(TAG).log("展示的文案Id ==> ${card.id}")
        // A card without paramTypes is returned as its plain string, with no format args.
        if (card.paramTypes.isEmpty()) {
            return card.id to context.getString(card.textResId)
        }
        // Args are passed in paramTypes order, so the template placeholders must follow that
        // order, and a missing param becomes an empty string. For example, card 301 passes
        // finishedWorkouts first, then gainedCm.
        val formatArgs = card.paramTypes.map { type ->
            card.params[type] ?: ""
        }.toTypedArray()
        return card.id to context.getString(card.textResId, *formatArgs)
    }

    /**
     * Builds the gained-height text, or an empty string when there is no gain. hasAllArgs treats
     * that empty string as missing, so GAINED_CM cards are skipped.
     */
    private fun formatGainedCm(context: Context): String {
        // The gain is the last input height minus AppSettings.scale. For example, 172 and 170 give
        // 2 and go on to formatting, while 168 and 170 give -2 and return empty.
        val cm = UserPrefs.getLastInputHeight(context) - AppSettings.scale
        if (cm <= 0) return ""
        val unit = UserPrefs.getHeightUnit(context)
        // 单位为 3 时拆成整数与小数两部分分别展示
        if (unit == 3) {
            // The converted value is rounded to one decimal before ImperialHeight.split divides it
            // into two parts.
            val (feet, inches) = ImperialHeight.split(UnitConverter.convert(cm, unit).roundTo(1))
            val inchPart = if (feet == 0) "" else "${feet} ${context.getString(StringRes.heightUnitFeet)}"
            val feetPart = if (inches <= 0) "" else "${NumberFormatUtils.formatDouble(inches, 1)} "+ context.getString(StringRes.heightUnitInch)
            // A zero first part or a non-positive second part is left out, and trim removes the
            // space left over when one side is empty.
            return "$inchPart $feetPart".trim()
        } else {
            // Any unit other than 3 formats the converted value to one decimal with the
            // heightUnitCm label, or returns empty if the result is not positive.
            val value = UnitConverter.convert(cm, unit)
            return if (value <= 0) "" else "${NumberFormatUtils.formatDouble(value, 1)} "+ context.getString(StringRes.heightUnitCm)
        }
    }

    /**
     * Replaces the whole params map with args, while an empty map returns the card unchanged;
     * getSplashCard passes one.
     */
    private fun fillArgs(card: MottoText, args: Map<ReportArg, String>): MottoText {
        if (args.isEmpty()) return card
        return card.copy(params = args)
    }

    /**
     * A card qualifies only if every paramTypes entry maps to a non-empty string, so cards with no
     * paramTypes always qualify.
     */
    private fun hasAllArgs(card: MottoText, args: Map<ReportArg, String>): Boolean {
        return card.paramTypes.all { type ->
            args[type]?.isNotEmpty() == true
        }
    }

    // ---------------------- 三套 Tips ----------------------

    /** 1. 获取当前 group 应该展示的 workoutTip（保证同组同一条，跨组 id 不同） */
    fun pickWorkoutTip(id: Int): MottEmoji {
        // The same group with a recorded id returns that tip again. If the id is not found, it
        // falls through to a fresh pick.
        if (id == cursor.group && cursor.lastId != -1) {
            workoutTips.find { it.id == cursor.lastId }?.let { return it }
        }
        cursor.group = id
        // Excluding the previous id makes back-to-back groups show different tips, and with seven
        // tips at least six candidates remain.
        val candidates = workoutTips.filter { it.id != cursor.lastId }
        val picked = candidates.random()
        cursor.lastId = picked.id
        return picked
    }

    /** 2. 获取当前 group 应该展示的 dayTip（保证同组同一条，跨组 id 不同） */
    fun pickDayTip(group: Int): MottEmoji {
        // Shares lastDayGroup with pickFinishTip, so a call to either with a new group changes the
        // group the other one compares against.
        if (group == lastDayGroup && lastWorkoutTip != -1) {
            dayTips.find { it.id == lastWorkoutTip }?.let { return it }
        }
        lastDayGroup = group
        // Six dayTips minus the last shown one leave five or six candidates.
        val candidates = dayTips.filter { it.id != lastWorkoutTip }
        val picked = candidates.random()
        lastWorkoutTip = picked.id
        return picked
    }

    /** 3. 获取当前 group 应该展示的 finishTip（保证同组同一条，跨组 id 不同） */
    fun pickFinishTip(group: Int): MottEmoji {
        // Compares against the same lastDayGroup that pickDayTip writes.
        if (group == lastDayGroup && lastFinishTip != -1) {
            finishTips.find { it.id == lastFinishTip }?.let { return it }
        }
        lastDayGroup = group
        // Five finishTips minus the last shown one leave four or five candidates.
        val candidates = finishTips.filter { it.id != lastFinishTip }
        val picked = candidates.random()
        lastFinishTip = picked.id
        return picked
    }

    // ---------------------- 结果页 ----------------------

    /** 结果页卡片：从 resultCards 中挑一条未展示过的并填充参数 */
    fun getWorkoutResult(context: Context, workoutProgress: String): Pair<Int, String> {
        // The last result card id stays excluded even right after the progress list is cleared, so
        // a new round never starts with the card that ended the previous one.
        val lasShown = ReportPrefs.shownDayCardId
        // The shown ids are stored as one joined string, split with the same separator used to
        // write it, and pieces that are empty or not integers are dropped.
        val allIds = ReportPrefs.workoutProgress
            .split(StringDecoder.decode("", ""))
            .filter {
                it.isNotEmpty()
            }.mapNotNull {
                it.toIntOrNull()
            }
            .toSet()

        // Empty when there is no positive gain, which rules out cards 205 to 207.
        val gainedCm = formatGainedCm(context)
        val args = mapOf(
            ReportArg.WORKOUT_PROGRESS to workoutProgress,
            ReportArg.GAINED_CM to gainedCm,
        )
        AnalyticsLogger.tag(TAG).log("gainedCm ==> $gainedCm workoutProgress ==> $workoutProgress")
        // For example, with an empty workoutProgress cards 201 to 204 fail hasAllArgs, and with no
        // gain as well only 208 to 210 remain.
        val candidates = resultCards.filter {
            it.id !in allIds && it.id != lasShown && hasAllArgs(it, args)
        }.map { fillArgs(it, args) }

        // The round is used up, so the list is cleared and the pick retried, while shownDayCardId
        // still excludes the last card.
        if (candidates.isEmpty()) {
            ReportPrefs.workoutProgress = ""
            return getWorkoutResult(context, workoutProgress)
        }

        val picked = candidates.random()
        // The last id and the grown list are both saved before formatting, so the next call sees
        // this pick.
        ReportPrefs.shownDayCardId = picked.id
        val newAll = allIds + picked.id
        ReportPrefs.workoutProgress = newAll.joinToString(StringDecoder.decode("", ""))

        return formatCard(context, picked)
    }

    /** 报告页卡片：需要刷新时从 reportCards 中挑一条未展示过的并填充参数，否则沿用上一条 */
    fun getReportCard(context: Context, isRefresh: Boolean): Pair<Int, String> {
        // The summary may be null, and counts below 2 become empty strings. Cards needing
        // WORKOUT_DAYS or FINISHED_WORKOUTS are skipped until that count reaches 2.
        val preferences = ContextWaiter.getSummary()
        val workoutDaysStr = (preferences?.workoutDays ?: 0).takeIf { it >= 2 }?.toString() ?: ""
        val finishedWorkoutsStr =
            (preferences?.finishedWorkouts ?: 0).takeIf { it >= 2 }?.toString() ?: ""
        val gainedCm = formatGainedCm(context)
        AnalyticsLogger.tag(TAG).log("workoutDays ==> $workoutDaysStr finishedWorkouts ==> $finishedWorkoutsStr gainedCm ==> $gainedCm")
        val args = mapOf(
            ReportArg.WORKOUT_DAYS to workoutDaysStr,
            ReportArg.FINISHED_WORKOUTS to finishedWorkoutsStr,
            ReportArg.GAINED_CM to gainedCm
        )
        val lasShown = ReportPrefs.shownFinishCardId
        val lastShownCard = reportCards.find { it.id == lasShown }
        // 两个标记一致，或结果页已展示且要求刷新时，重新挑选
        val shouldRefresh = resultAlreadyShow == reportAlreadyShow || (resultAlreadyShow && isRefresh)
        AnalyticsLogger.tag(TAG).log("resultAlreadyShow ==> $resultAlreadyShow reportAlreadyShow ==> $reportAlreadyShow isRefresh ==> $shouldRefresh")
        // The last card is reused, refilled with current args, only if it is still found and all
        // its args are non-empty. Otherwise a new pick follows even when no refresh was asked for.
        if (!shouldRefresh && lastShownCard != null && hasAllArgs(lastShownCard, args)) {
            return formatCard(context, fillArgs(lastShownCard, args))
        }
        // Both flags are cleared on every new pick, so the next call refreshes again unless a
        // caller sets exactly one of them.
        resultAlreadyShow = false
        reportAlreadyShow = false
        val allIds = ReportPrefs.reportProgress
            .split(StringDecoder.decode("", ""))
            .filter { it.isNotEmpty() }
            .mapNotNull { it.toIntOrNull() }
            .toSet()

        AnalyticsLogger.tag(TAG).log("resultOrReport 已展示的Id ==> $allIds")
        // Same filter as the result page: not shown this round, not the last card, and all args
        // non-empty.
        val candidates = reportCards.filter {
            it.id !in allIds && it.id != lasShown && hasAllArgs(it, args)
        }.map { fillArgs(it, args) }

        // Clears the report round and retries, with shownFinishCardId still excluding the last
        // card.
        if (candidates.isEmpty()) {
            ReportPrefs.reportProgress = ""
            return getReportCard(context, isRefresh)
        }

        val picked = candidates.random()
        ReportPrefs.shownFinishCardId = picked.id
        val newAll = allIds + picked.id
        ReportPrefs.reportProgress = newAll.joinToString(StringDecoder.decode("", ""))

        return formatCard(context, picked)
    }

    /** 启动页卡片：顺序轮播，已取过则沿用同一条 */
    fun getSplashCard(context: Context): Pair<Int, String> {
        AnalyticsLogger.tag(TAG).log("lastSplashId ==> $lastSplashId  是否第一次获取 ==> ${lastSplashId==-1}")
        // Once a card is picked in this process, it is returned on every later call.
        if (lastSplashId != -1) {
            splashCards.find { it.id == lastSplashId }?.let {
                return formatCard(context, fillArgs(it, emptyMap()))
            }
        }
        // Pre-increments and writes back the persisted index. From the default -1 the first pick
        // is index 0 (id 101), and index 10 wraps to 0 by the modulo.
        val index = ++ReportPrefs.splashIndex
        val card = splashCards[index % splashCards.size]
        lastSplashId = card.id
        return formatCard(context, card)
    }


    /**
     * Read only by getReportCard, which resets it to false after picking a new card.
     */
    fun setReportAlreadyShow(isAlreadyShow: Boolean) {
        this.reportAlreadyShow = isAlreadyShow
    }

    /**
     * Read only by getReportCard, where true together with isRefresh forces a new pick.
     */
    fun setResultAlreadyShow(isAlreadyShow: Boolean) {
        this.resultAlreadyShow = isAlreadyShow
    }

}
