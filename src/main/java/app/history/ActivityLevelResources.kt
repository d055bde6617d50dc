/*
 * Picks drawable resource ids for the title, subtitle, icon and colour from the stored user gender
 * and a selected flag, and reports whether the stored age is 18 or under. Every getter reads the
 * gender again through isMale, so a profile change takes effect on the next call without any
 * caching.
 */
package app.history

import common.AppContext
import app.fitness.PrefUtil as UserProfileUtils
import app.resource2.DrawableRes

object ActivityLevelResources {

    @JvmStatic
    fun getTitleResId(isSelected: Boolean): Int {
        return if (isMale()) {
            if (isSelected) DrawableRes.title_male_selected else DrawableRes.title_male
        } else {
            if (isSelected) DrawableRes.title_female_selected else DrawableRes.title_female
        }
    }

    @JvmStatic
    fun getSubtitleResId(isSelected: Boolean): Int {
        return if (isMale()) {
            if (isSelected) DrawableRes.subtitle_male_selected else DrawableRes.subtitle_male
        } else {
            if (isSelected) DrawableRes.subtitle_female_selected else DrawableRes.subtitle_female
        }
    }

    @JvmStatic
    fun getIconResId(isSelected: Boolean): Int {
        return if (isMale()) {
            if (isSelected) DrawableRes.icon_male_selected else DrawableRes.icon_male
        } else {
            if (isSelected) DrawableRes.icon_female_selected else DrawableRes.icon_female
        }
    }

    @JvmStatic
    fun getColorResId(isSelected: Boolean): Int {
        return if (isMale()) {
            if (isSelected) DrawableRes.color_male_selected else DrawableRes.color_male
        } else {
            if (isSelected) DrawableRes.color_female_selected else DrawableRes.color_female
        }
    }

    val isMinor: Boolean
        get() = UserProfileUtils.getUserAge(AppContext.getContext()) <= 18

    @JvmStatic
    fun isMale(): Boolean {
        return UserProfileUtils.getUserGender(AppContext.getContext()) == 1
    }
}
