/*
 * Holds three A/B group labels that control workout invitation, streak and first-excitation
 * behaviour, and carries them between components as a Parcelable. Each boolean method checks one
 * label against fixed group values, so a label outside those values makes that check false. The
 * companion loadGroup gives defaults when the feature is off. Otherwise it reuses the saved
 * assignment, or picks new groups once and persists them encoded, so later launches get the same
 * groups.
 */
package com.cylalor.thirtydaylib.utils

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import ei.AbTestUtils
import ei.InviteGroupUtils

import mk.StringLookup

import tl.ConfigSp

@Keep
data class WorkoutInviteGroup(
    val firstWorkoutDialogABTest: String = "",
    val openStreak: String = "",
    val openFirstExcitation: String = ""
) : Parcelable {

    fun openFirstExcitation(): Boolean = (openFirstExcitation == "")

    fun openStreak(): Boolean = (openStreak == "")

    fun showFirstInvitation(): Boolean {
        return firstWorkoutDialogABTest in setOf("", "", "")
    }

    fun showFirstInvitationOnFirstStart() = (firstWorkoutDialogABTest == "")

    fun startWorkoutDirectly(): Boolean {
        return firstWorkoutDialogABTest in setOf("", "")
    }

    override fun toString(): String {
        return "WorkoutInviteGroup(firstWorkoutDialogABTest=" + firstWorkoutDialogABTest + ", openStreak=" + openStreak +
                ", openFirstExcitation=" + openFirstExcitation + ""
    }

    override fun describeContents(): Int = 0

    /**
     * The fields are written in declaration order: test label, streak, excitation.
     * createFromParcel reads them back positionally, so both methods must keep the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(firstWorkoutDialogABTest)
        out.writeString(openStreak)
        out.writeString(openFirstExcitation)
    }

    companion object InviteGroupFactory {
        fun loadGroup(context: Context): WorkoutInviteGroup {
            // When invite grouping is disabled, the default-constructed instance is returned and
            // nothing is persisted, so no group is locked in while the feature is off.
            if (!ConfigSp.instance.isInviteGroupEnabled()) {
                return WorkoutInviteGroup()
            }
            // Any stored value other than the decoded sentinel counts as an existing assignment
            // and is reused. Only the sentinel leads to choosing and saving fresh groups, which
            // then makes later calls take this branch.
            if (ConfigSp.instance.getInviteGroupValue() != StringLookup.decode("", "")) {
                return InviteGroupUtils.getSavedGroup()
            }
            // 重新选定分组
            val newGroup = WorkoutInviteGroup(
                firstWorkoutDialogABTest = AbTestUtils.getFirstWorkoutDialogGroup(context),
                openStreak = AbTestUtils.getOpenStreakGroup(context),
                openFirstExcitation = AbTestUtils.getOpenFirstExcitationGroup(context)
            )
            // 保存选定的分组
            ConfigSp.instance.setInviteGroupValue(InviteGroupUtils.encode(newGroup))
            return newGroup
        }

        @JvmField
        val CREATOR: Parcelable.Creator<WorkoutInviteGroup> = object : Parcelable.Creator<WorkoutInviteGroup> {
            // The three reads must follow writeToParcel's order. The !! throws
            // NullPointerException if a parcel string comes back null.
            override fun createFromParcel(parcel: Parcel): WorkoutInviteGroup {
                return WorkoutInviteGroup(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<WorkoutInviteGroup?> {
                return arrayOfNulls(size)
            }
        }
    }
}
