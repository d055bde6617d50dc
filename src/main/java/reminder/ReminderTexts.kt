/*
 * Holds fixed pools of reminder entries and picks one for a given situation: a day count, a streak
 * length, the gap since the last exercise, a progress fraction, or a plain fallback. Each pick
 * method first takes a random entry from its pool. Unless AdForceShowPolicy.isForceShowAlways() is
 * true, it prefers instead the entry whose id equals a value read from
 * PreferenceStore.ProgressLevel, and keeps the random entry when no id matches. It then logs the
 * chosen id, resolves title and content through the Context, inserting a number string only where
 * the entry's flags ask, and returns the entry. Entries are single shared instances, so every pick
 * overwrites title and content on the same objects the getters expose.
 */
package reminder

import android.content.Context
import analytics.AnalyticsLogger
import app.ads.ids.AdForceShowPolicy
import app.core.PreferenceStore
import app.resource2.R
import app.resource2.StringDecoder
import time.DateHelper.daysBetween
import app.core.formatDate

object ReminderTexts {
    // 按天数区间选取的文本
    private val dayRangeTexts = listOf(
        ReminderText(
            101,
            titleRes = R.string.reminder_1_title,
            contentRes = R.string.reminder_1_content,
            titleNeedFormatting = true,
            type = ReminderType.DAY_RANGE
        ),
        ReminderText(
            102,
            titleRes = R.string.reminder_2_title,
            contentRes = R.string.reminder_2_content,
            titleNeedFormatting = true,
            type = ReminderType.DAY_RANGE
        ),
        ReminderText(
            103,
            titleRes = R.string.reminder_3_title,
            contentRes = R.string.reminder_3_content,
            titleNeedFormatting = true,
            type = ReminderType.DAY_RANGE
        ),
        ReminderText(
            104,
            titleRes = R.string.reminder_4_title,
            contentRes = R.string.reminder_4_content,
            contentNeedFormatting = true,
            type = ReminderType.DAY_RANGE
        ),
        ReminderText(
            105,
            titleRes = R.string.reminder_5_title,
            contentRes = R.string.reminder_5_content,
            titleNeedFormatting = true,
            type = ReminderType.DAY_RANGE
        ),
        ReminderText(
            106,
            titleRes = R.string.reminder_6_title,
            contentRes = R.string.reminder_6_content,
            titleNeedFormatting = true,
            type = ReminderType.DAY_RANGE
        ),
        ReminderText(
            107,
            titleRes = R.string.reminder_7_title,
            contentRes = R.string.reminder_7_content,
            titleNeedFormatting = true,
            type = ReminderType.DAY_RANGE
        ),
        ReminderText(
            108,
            titleRes = R.string.reminder_8_title,
            contentRes = R.string.reminder_8_content,
            titleNeedFormatting = true,
            type = ReminderType.DAY_RANGE
        ),
        ReminderText(
            109,
            titleRes = R.string.reminder_9_title,
            contentRes = R.string.reminder_9_content,
            titleNeedFormatting = true,
            type = ReminderType.DAY_RANGE
        ),
        ReminderText(
            110,
            titleRes = R.string.reminder_10_title,
            contentRes = R.string.reminder_10_content,
            titleNeedFormatting = true,
            type = ReminderType.DAY_RANGE
        ),
    )

    /**
     * Used by pickByLastExercise for every interval other than 2, 3 and 7; no entry sets a
     * formatting flag, so both strings are read as they are.
     */
    private val defaultTexts = listOf(
        ReminderText(
            501,
            titleRes = R.string.reminder_n4_title,
            contentRes = R.string.reminder_n4_content,
            type = ReminderType.DEFAULT
        ),
        ReminderText(
            502,
            titleRes = R.string.reminder_n5_title,
            contentRes = R.string.reminder_n5_content,
            type = ReminderType.DEFAULT
        ),
        ReminderText(
            503,
            titleRes = R.string.reminder_n6_title,
            contentRes = R.string.reminder_n6_content,
            type = ReminderType.DEFAULT
        ),
        ReminderText(
            504,
            titleRes = R.string.reminder_n7_title,
            contentRes = R.string.reminder_n7_content,
            type = ReminderType.DEFAULT
        ),
        ReminderText(
            505,
            titleRes = R.string.reminder_n8_title,
            contentRes = R.string.reminder_n8_content,
            type = ReminderType.DEFAULT
        ),
    )

    /**
     * Passes value as the single format argument only when isFormat is true; otherwise the
     * resource is read without arguments, so any placeholder in it stays as written.
     */
    private fun formatText(context: Context, text: Int, isFormat: Boolean, value: String): String {
        return if (isFormat) {
            context.getString(text,value)
        } else {
            context.getString(text)
        }
    }

    /**
     * Sends the chosen entry's id, as a string, to the logger obtained from StringDecoder.decode;
     * every pick method except pickByLastExercise calls this before resolving the strings.
     */
    private fun logReminder(id: Int) {
        AnalyticsLogger.get(StringDecoder.decode("", "")).log(id.toString())
    }

    /**
     * Returns the live list, whose entries are the same objects that pickDayRangeText mutates.
     */
    fun getDayRangeTexts() = dayRangeTexts

    fun pickDayRangeText(context: Context, days: Int): ReminderText {
        // Maps the day count to a pair of list indices, e.g. days=5 gives 2..3 (ids 103 or 104);
        // 31 or more gives 8..9; zero or negative days fall into 0..1.
        val range = when {
            days <= 3 -> 0..1
            days <= 7 -> 2..3
            days <= 15 -> 4..5
            days <= 30 -> 6..7
            else -> 8..9
        }

        // subList excludes its end index, hence last + 1; for 2..3 this yields the two entries at
        // indices 2 and 3.
        var text = dayRangeTexts.subList(range.first, range.last + 1).random()
        if (!AdForceShowPolicy.isForceShowAlways()){
            // The match searches all ten entries, not just the chosen range, so a stored id can
            // return a text from another day range; with no match the random pick stays.
            dayRangeTexts.firstOrNull {
                it.id == PreferenceStore.ProgressLevel.getFontSize()
            }?.let {
                text = it
            }
        }
        logReminder(text.id)
        // Adds one before formatting, e.g. days=5 inserts "6"; the string is only used where the
        // entry's flag is set.
        val dayStr = (days+1).toString();
        // Writes into the shared list entry, so an earlier returned reference sees these new
        // strings.
        text.title = formatText(context,text.titleRes,text.titleNeedFormatting,dayStr)
        text.content = formatText(context,text.contentRes,text.contentNeedFormatting,dayStr)
        return text
    }


    fun getDefaultTexts() = defaultTexts

    /**
     * fallbackTexts is declared at the bottom of the object, but object initialization completes
     * before any of its functions can run, so the list is ready here.
     */
    fun getFallbackTexts() = fallbackTexts

    /**
     * Chooses among ids 901 to 905, preferring the one equal to getCacheSize(), and resolves both
     * strings with no formatting.
     */
    fun pickFallbackText(context: Context): ReminderText{
        val text: ReminderText
        if (!AdForceShowPolicy.isForceShowAlways()){
            text = fallbackTexts.firstOrNull {
                it.id == PreferenceStore.ProgressLevel.getCacheSize()
            } ?: fallbackTexts.random()
        }else{
            text = fallbackTexts.random()
        }

        logReminder(text.id)
        text.title = context.getString(text.titleRes)
        text.content = context.getString(text.contentRes)
        return text

    }

    /**
     * Pool for pickStreakText; 604 formats its content and the other four format the title, with
     * the streak count as the argument.
     */
    private val streakTexts = listOf(
        ReminderText(
            601,
            titleRes = R.string.streak_emoji_title,
            contentRes = R.string.reminder_n1_content,
            titleNeedFormatting = true,
            type = ReminderType.STREAK
        ),
        ReminderText(
            602,
            titleRes = R.string.streak_secondary_title,
            contentRes = R.string.reminder_n2_content,
            titleNeedFormatting = true,
            type = ReminderType.STREAK
        ),
        ReminderText(
            603,
            titleRes = R.string.streak_tertiary_title,
            contentRes = R.string.reminder_n3_content,
            titleNeedFormatting = true,
            type = ReminderType.STREAK
        ),
        ReminderText(
            604,
            titleRes = R.string.streak_quaternary_title,
            contentRes = R.string.streak_quaternary_content,
            contentNeedFormatting = true,
            type = ReminderType.STREAK
        ),
        ReminderText(
            605,
            titleRes = R.string.streak_quinary_title,
            contentRes = R.string.reminder_n10_content,
            titleNeedFormatting = true,
            type = ReminderType.STREAK
        )
    )

    fun getStreakTexts() = streakTexts

    /**
     * Unlike pickDayRangeText, no random subset by range is taken first; the whole pool is the
     * candidate set, with getMaxHistory() as the preferred id.
     */
    fun pickStreakText(context: Context, streakDays: Int): ReminderText{
        val text: ReminderText
        if (!AdForceShowPolicy.isForceShowAlways()){
            text = streakTexts.firstOrNull {
                it.id == PreferenceStore.ProgressLevel.getMaxHistory()
            } ?: streakTexts.random()
        }else{
            text = streakTexts.random()
        }
        logReminder(text.id)
        // Uses the streak count unchanged, e.g. streakDays=4 inserts "4", with no +1 as in
        // pickDayRangeText.
        val dayStr = (streakDays).toString();
        text.title = formatText(context,text.titleRes,text.titleNeedFormatting,dayStr)
        text.content = formatText(context,text.contentRes,text.contentNeedFormatting,dayStr)
        return text
    }

    /**
     * 距上次练习间隔 2、3、7 天时使用的三组文本
     */
    private val twoDayTexts = listOf(
        ReminderText(
            201,
            titleRes = R.string.reminder_d1_title,
            contentRes = R.string.reminder_d1_content,
            type = ReminderType.MULTI_DAY
        ),
        ReminderText(
            202,
            titleRes = R.string.reminder_d2_title,
            contentRes = R.string.reminder_d2_content,
            type = ReminderType.MULTI_DAY
        ),
        ReminderText(
            203,
            titleRes = R.string.reminder_d3_title,
            contentRes = R.string.reminder_d3_content,
            type = ReminderType.MULTI_DAY
        ),
    )

    /**
     * Picked only when intervalDay is exactly 3; getSortOrder() supplies the preferred id.
     */
    private val threeDayTexts = listOf(
        ReminderText(
            301,
            titleRes = R.string.reminder_d4_title,
            contentRes = R.string.reminder_d4_content,
            type = ReminderType.MULTI_DAY
        ),
        ReminderText(
            302,
            titleRes = R.string.reminder_d5_title,
            contentRes = R.string.reminder_d5_content,
            type = ReminderType.MULTI_DAY
        ),
        ReminderText(
            303,
            titleRes = R.string.reminder_d6_title,
            contentRes = R.string.reminder_d6_content,
            type = ReminderType.MULTI_DAY
        ),
    )

    /**
     * Picked only when intervalDay is exactly 7; getWeekProgress() supplies the preferred id.
     */
    private val weekTexts = listOf(
        ReminderText(
            401,
            titleRes = R.string.reminder_dw1_title,
            contentRes = R.string.reminder_dw1_content,
            type = ReminderType.MULTI_DAY
        ),
        ReminderText(
            402,
            titleRes = R.string.reminder_dw2_title,
            contentRes = R.string.reminder_dw2_content,
            type = ReminderType.MULTI_DAY
        ),
        ReminderText(
            403,
            titleRes = R.string.reminder_dw3_title,
            contentRes = R.string.reminder_dw3_content,
            type = ReminderType.MULTI_DAY
        ),
    )

    /**
     * Reads the stored last exercise start time, derives a day gap and picks from the pool
     * matching that gap; none of these pools format their strings.
     */
    fun pickByLastExercise(context: Context): ReminderText{
        val time = AppPrefs.getLastExerciseStartTime()
        // The gap is one less than what daysBetween returns, e.g. a result of 3 gives intervalDay
        // 2 and selects twoDayTexts.
        val intervalDay = daysBetween(time,System.currentTimeMillis())-1
        // Logs the formatted start time and the derived gap before any entry is chosen, so the log
        // shows the input even when the default pool is used.
        AnalyticsLogger.get(StringDecoder.decode("", "")).log("lastExerciseStartTime: ${time.formatDate()} intervalDay: $intervalDay")

        // Only the exact values 2, 3 and 7 get their own pools; 0, 1, 4 to 6, 8 and above, and
        // negative gaps all go to defaultTexts.
        var text = when(intervalDay){
            2 -> {
                if (!AdForceShowPolicy.isForceShowAlways()){
                    twoDayTexts.firstOrNull {
                        it.id == PreferenceStore.ProgressLevel.getListColumns()
                    } ?: twoDayTexts.random()
                }else{
                    twoDayTexts.random()
                }
            }
            3 -> {
                if (!AdForceShowPolicy.isForceShowAlways()){
                    threeDayTexts.firstOrNull {
                        it.id == PreferenceStore.ProgressLevel.getSortOrder()
                    } ?: threeDayTexts.random()
                }else{
                    threeDayTexts.random()
                }
            }
            7 -> {
                if (!AdForceShowPolicy.isForceShowAlways()){
                    weekTexts.firstOrNull {
                        it.id == PreferenceStore.ProgressLevel.getWeekProgress()
                    } ?: weekTexts.random()
                }else{
                    weekTexts.random()
                }
            }
            else -> {
                if (!AdForceShowPolicy.isForceShowAlways()){
                    defaultTexts.firstOrNull {
                        it.id == PreferenceStore.ProgressLevel.getScrollSpeed()
                    } ?: defaultTexts.random()
                }else{
                    defaultTexts.random()
                }
            }
        }
       // Both strings are plain resource reads; the id is logged after they are set, the reverse
       // of the other pick methods.
       text.title = context.getString(text.titleRes)
       text.content = context.getString(text.contentRes)
       logReminder(text.id)
       return text
    }

    fun getWeekTexts() = weekTexts
    fun getThreeDayTexts() = threeDayTexts
    fun getTwoDayTexts() = twoDayTexts

    /**
     * 需要被百分比替换的文本
     */
    private val highProgressTexts = listOf(
        ReminderText(
            801,
            titleRes = R.string.reminder_hp1_title,
            contentRes = R.string.reminder_hp1_content,
            titleNeedFormatting = true,
            type = ReminderType.PROGRESS
        ),
        ReminderText(
            802,
            titleRes = R.string.reminder_hp2_title,
            contentRes = R.string.reminder_hp2_content,
            titleNeedFormatting = true,
            type = ReminderType.PROGRESS
        ),
        ReminderText(
            803,
            titleRes = R.string.reminder_hp3_title,
            contentRes = R.string.reminder_hp3_content,
            titleNeedFormatting = true,
            type = ReminderType.PROGRESS
        ),
        ReminderText(
            804,
            titleRes = R.string.reminder_hp4_title,
            contentRes = R.string.reminder_hp4_content,
            titleNeedFormatting = true,
            type = ReminderType.PROGRESS
        ),
        ReminderText(
            805,
            titleRes = R.string.reminder_hp5_title,
            contentRes = R.string.reminder_hp5_content,
            type = ReminderType.PROGRESS
        ),
    )
    /**
     * None of these entries set a formatting flag, so the percentage string built in
     * pickByProgress is never inserted into low-progress texts.
     */
    private val lowProgressTexts = listOf (
        ReminderText(
            701,
            titleRes = R.string.reminder_lp1_title,
            contentRes = R.string.reminder_lp1_content,
            type = ReminderType.PROGRESS
        ),
        ReminderText(
            702,
            titleRes = R.string.reminder_lp2_title,
            contentRes = R.string.reminder_lp2_content,
            type = ReminderType.PROGRESS
        ),
        ReminderText(
            703,
            titleRes = R.string.reminder_lp3_title,
            contentRes = R.string.reminder_lp3_content,
            type = ReminderType.PROGRESS
        ),
        ReminderText(
            704,
            titleRes = R.string.reminder_lp4_title,
            contentRes = R.string.reminder_lp4_content,
            type = ReminderType.PROGRESS
        ),
        ReminderText(
            705,
            titleRes = R.string.reminder_lp5_title,
            contentRes = R.string.reminder_lp5_content,
            type = ReminderType.PROGRESS
        ),
    )

    fun getHighProgressTexts() = highProgressTexts
    fun getLowProgressTexts() = lowProgressTexts

    /**
     * Splits on the progress fraction, choosing the low pool with getRetryCount() as preferred id
     * or the high pool with getLaunchCount(), then resolves strings with the shared percentage
     * argument.
     */
    fun pickByProgress(context: Context, progress: Float): ReminderText{
        // Scales the fraction to a percentage before formatting, e.g. 0.42 passes 42.0 to the
        // pattern; String.format uses the default locale, and the result is built once for both
        // branches.
        val result = String.format(StringDecoder.decode("", ""), progress*100)
        // The boundary is inclusive on the low side: 0.5 selects lowProgressTexts while 0.51
        // selects highProgressTexts.
        return if (progress <= 0.5){
            val text = if (!AdForceShowPolicy.isForceShowAlways()){
                lowProgressTexts.firstOrNull {
                    it.id == PreferenceStore.ProgressLevel.getRetryCount()
                } ?: lowProgressTexts.random()
            }else{
                lowProgressTexts.random()
            }

            logReminder(text.id)
            text.title = formatText(context,text.titleRes,text.titleNeedFormatting,result)
            text.content = formatText(context,text.contentRes,text.contentNeedFormatting,result)
            text
        }else{
            // In the high pool 801 to 804 insert the percentage into the title; 805 has no flag
            // and reads both strings unchanged.
            val text = if (!AdForceShowPolicy.isForceShowAlways()){
                highProgressTexts.firstOrNull {
                    it.id == PreferenceStore.ProgressLevel.getLaunchCount()
                } ?: highProgressTexts.random()
            }else{
                highProgressTexts.random()
            }
            logReminder(text.id)
            text.title = formatText(context,text.titleRes,text.titleNeedFormatting,result)
            text.content = formatText(context,text.contentRes,text.contentNeedFormatting,result)
            text
        }
    }

    /**
     * Shares the DEFAULT type with defaultTexts but is a separate pool, reached only through
     * pickFallbackText and getFallbackTexts.
     */
    private val fallbackTexts = listOf(
        ReminderText(
            901,
            titleRes = R.string.reminder_df1_title,
            contentRes = R.string.reminder_df1_content,
            type = ReminderType.DEFAULT),
        ReminderText(
            902,
            titleRes = R.string.reminder_df2_title,
            contentRes = R.string.reminder_df2_content,
            type = ReminderType.DEFAULT),
        ReminderText(
            903,
            titleRes = R.string.reminder_df3_title,
            contentRes = R.string.reminder_df3_content,
            type = ReminderType.DEFAULT),
        ReminderText(
            904,
            titleRes = R.string.reminder_df4_title,
            contentRes = R.string.reminder_df4_content,
            type = ReminderType.DEFAULT),
        ReminderText(
            905,
            titleRes = R.string.reminder_df5_title,
            contentRes = R.string.reminder_df5_content,
            type = ReminderType.DEFAULT),
    )

}
