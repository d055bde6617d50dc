/*
 * Holds the screen state for showing one exercise: the original and the edited workout, the action
 * at currPos, its exercise data, the duration with its original value and bounds, and a set of
 * feature flags. The check methods compare the edited values with the originals or test that the
 * data needed for display is there. Parceling is written by hand: writeToParcel writes each field
 * in a fixed order and ExerciseInfoStateCreator reads them back in that same order, with booleans
 * stored as 1 or 0.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity.exerciseInfo

import utils.ResUtils

import android.os.Parcel
import android.os.Parcelable

import androidx.core.data.ExerciseVo
import androidx.lifecycle.data.vo.ActionListVo
import androidx.lifecycle.data.vo.WorkoutVo

import com.cylalor.thirtydaylib.base.State

data class ExerciseInfoState(
    val oriWorkoutVo: WorkoutVo? = null,
    val curWorkoutVo: WorkoutVo? = null,
    val currActionItem: ActionListVo? = null,
    val exerciseVo: ExerciseVo? = null,

    val currPos: Int = 0,

    val day: Int = -1,

    /**
     * 当前动作的总时长
     */
    val mExerciseTime: Int = 0,

    val mOriginalExerciseTime: Int = 0,

    val mMaxExerciseTime: Int = 0,
    val mMinExerciseTime: Int = 1,

    val enableEditTime: Boolean = false,
    val enableReplace: Boolean = false,

    val enableSwitchAction: Boolean = false,
    val numberFraction: Int = 1,
    val enableShowDiffReplace: Boolean = false,
) : State, Parcelable {

    /**
     * Only the duration is compared. For example, 30 against an original of 20 gives true, and 20
     * against 20 gives false.
     */
    fun isTimeChanged(): Boolean = mExerciseTime != mOriginalExerciseTime

    /**
     * The action at currPos comes from the original workout's list. If the workout, its list or
     * that index is missing, the left side is null, so the result is true unless the current item
     * or its actionId is also null.
     */
    fun isActionChanged(): Boolean =
        oriWorkoutVo?.dataList?.let {
            it.getOrNull(currPos)
        }?.actionId != currActionItem?.actionId

    /**
     * The `!!` on exerciseVo holds because `&&` short-circuits after the null check just before
     * it.
     */
    fun isValid() =
        curWorkoutVo != null
                && exerciseVo != null
                && ResUtils.existAction(exerciseVo!!.id) && enableShowDiffReplace


    override fun describeContents(): Int = 0

    /**
     * The order of the writes is the wire format, so it must match createFromParcel field for
     * field. Adding or moving a field here without the same change there shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeSerializable(oriWorkoutVo)
            writeSerializable(curWorkoutVo)
            writeSerializable(currActionItem)
            writeSerializable(exerciseVo)
            writeInt(currPos)
            writeInt(day)
            writeInt(mExerciseTime)
            writeInt(mOriginalExerciseTime)
            writeInt(mMaxExerciseTime)
            writeInt(mMinExerciseTime)
            writeInt(if (enableEditTime) 1 else 0)
            writeInt(if (enableReplace) 1 else 0)
            writeInt(if (enableSwitchAction) 1 else 0)
            writeInt(numberFraction)
            writeInt(if (enableShowDiffReplace) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExerciseInfoState> = ExerciseInfoStateCreator()
    }
}

/**
 * Reads come in exactly the order writeToParcel writes. A boolean is true for any nonzero int, so
 * the 1 the writer stores reads back as true.
 */
private class ExerciseInfoStateCreator : Parcelable.Creator<ExerciseInfoState> {
    override fun createFromParcel(parcel: Parcel): ExerciseInfoState = ExerciseInfoState(
        oriWorkoutVo = parcel.readSerializable() as WorkoutVo?,
        curWorkoutVo = parcel.readSerializable() as WorkoutVo?,
        currActionItem = parcel.readSerializable() as ActionListVo?,
        exerciseVo = parcel.readSerializable() as ExerciseVo?,
        currPos = parcel.readInt(),
        day = parcel.readInt(),
        mExerciseTime = parcel.readInt(),
        mOriginalExerciseTime = parcel.readInt(),
        mMaxExerciseTime = parcel.readInt(),
        mMinExerciseTime = parcel.readInt(),
        enableEditTime = parcel.readInt() != 0,
        enableReplace = parcel.readInt() != 0,
        enableSwitchAction = parcel.readInt() != 0,
        numberFraction = parcel.readInt(),
        enableShowDiffReplace = parcel.readInt() != 0,
    )

    override fun newArray(size: Int): Array<ExerciseInfoState?> = arrayOfNulls(size)

}
