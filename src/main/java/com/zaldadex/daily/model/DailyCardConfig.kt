/*
 * Holds which daily cards are shown, in what order, and whether each is switched on, as a
 * serializable object. Cards are plain Int type codes, which the companion maps to drawable and
 * string resources. The two factories fill only the order list. The status map always starts with
 * all five types enabled, whichever factory was used.
 */
package com.zaldadex.daily.model

import androidx.annotation.Keep
import com.zaldadex.daily.R
import java.io.Serializable

@Keep
class DailyCardConfig : Serializable {
  companion object {
    const val CARD_LOSE_WEIGHT = 1
    const val CARD_WORKOUT_CHART = 2
    const val CARD_CALORIES_CHART = 3

    const val CARD_STEP_TRACKER = 4
    const val CARD_WATER_TRACKER = 5

    /**
     * An unknown type code falls through to -1, which is not a resource id, so callers must check
     * for it before loading anything.
     */
    fun getIconRes(type: Int): Int {
      return when (type) {
        CARD_LOSE_WEIGHT -> R.drawable.icon_daily_weight_b
        CARD_WORKOUT_CHART -> R.drawable.icon_daily_workout_b
        CARD_CALORIES_CHART -> R.drawable.icon_daily_calories_b
        CARD_STEP_TRACKER -> R.drawable.icon_daily_step_b
        CARD_WATER_TRACKER -> R.drawable.icon_daily_water_b
        else -> -1
      }
    }

    fun getTitleRes(type: Int): Int {
      return when (type) {
        CARD_LOSE_WEIGHT -> R.string.weight
        CARD_WORKOUT_CHART -> R.string.workout
        CARD_CALORIES_CHART -> R.string.calories
        CARD_STEP_TRACKER -> R.string.step_tracker
        CARD_WATER_TRACKER -> R.string.water_tracker
        else -> -1
      }
    }

    /**
     * The full set puts the step and water trackers first, then the three cards shared with the
     * basic set.
     */
    fun createFullConfig(): DailyCardConfig {
      return DailyCardConfig().apply {
        configList.addAll(listOf(
            CARD_STEP_TRACKER,
            CARD_WATER_TRACKER,
            CARD_LOSE_WEIGHT,
            CARD_WORKOUT_CHART,
            CARD_CALORIES_CHART
        ))
      }
    }

    fun createBasicConfig(): DailyCardConfig {
      return DailyCardConfig().apply {
        configList.addAll(listOf(
            CARD_LOSE_WEIGHT,
            CARD_WORKOUT_CHART,
            CARD_CALORIES_CHART
        ))
      }
    }
  }

  /**
   * Order of this list is the display order; nothing here stops a type from appearing twice.
   */
  var configList = mutableListOf<Int>()
  /**
   * A key being present here does not mean the card is in configList: a basic config still marks
   * the step and water trackers as enabled.
   */
  var cardStatusMap = hashMapOf<Int, Boolean>(
      CARD_STEP_TRACKER to true,
      CARD_WATER_TRACKER to true,
      CARD_LOSE_WEIGHT to true,
      CARD_WORKOUT_CHART to true,
      CARD_CALORIES_CHART to true
  )

}
