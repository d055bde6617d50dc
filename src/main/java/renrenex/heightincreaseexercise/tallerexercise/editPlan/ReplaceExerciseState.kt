/*
 * Parcelable state for replacing an exercise. It holds the current action id (-1 by default), the
 * selected focus-area ids, an optional query, the candidate items and an optional selected action.
 * Parcel writes and reads follow one fixed order, with lists as size plus entries.
 * filterFocusAreas maps the selected ids to FocusArea objects from a list chosen by the user's
 * gender. countUniqueActions counts the distinct actions among the candidates.
 */
package renrenex.heightincreaseexercise.tallerexercise.editPlan

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.data.vo.ActionListVo
import com.cylalor.thirtydaylib.base.State
import common.AppContext
import app.fitness.UserPrefs
import app.workout.ui.ExerciseActionItem
import app.workout.ui.ExerciseItem
import app.workout.ui.FocusArea
import app.workout.ui.FocusAreaRepository

data class ReplaceExerciseState(
    val currentActionId: Int = -1,
    val selectedFocusAreaIdList: List<Int>,
    val query: String? = null,
    val candidates: List<ExerciseItem>,
    val selectedAction: ActionListVo? = null
) : State {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(currentActionId)

        parcel.writeInt(selectedFocusAreaIdList.size)
        selectedFocusAreaIdList.forEach {
            parcel.writeInt(it)
        }

        // query may be null; writeString and readString carry null through unchanged.
        parcel.writeString(query)

        parcel.writeInt(candidates.size)
        candidates.forEach {
            parcel.writeSerializable(it)
        }
        // selectedAction may be null; a null serializable reads back as null, which the nullable
        // cast accepts.
        parcel.writeSerializable(selectedAction)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The output keeps the repository's order, not the selection order. Ids missing from the list
     * are dropped, and repeated ids add nothing. Example: list ids [1,2,3] with selection
     * [3,1,1,8] gives areas 1 and 3.
     */
    fun filterFocusAreas(): List<FocusArea> {
        val focusAreaList =
            if (UserPrefs.getUserGender(AppContext.get()) == 1)
                FocusAreaRepository.getGenderOneFocusAreas()
            else
                FocusAreaRepository.getDefaultFocusAreas()

        return buildList {
            focusAreaList.forEach {
                if (selectedFocusAreaIdList.contains(it.id)) {
                    add(it)
                }
            }
        }
    }

    /**
     * Non-action candidates are ignored and repeats of one actionId count once. Example: action
     * ids 5, 5, 7 plus one other item give 2.
     */
    fun countUniqueActions(): Int {
        return candidates.filterIsInstance<ExerciseActionItem>().distinctBy { it.action.actionId }.size
    }

    companion object CREATOR : Parcelable.Creator<ReplaceExerciseState> {
        override fun createFromParcel(source: Parcel): ReplaceExerciseState {
            val actionId = source.readInt()

            val idListSize = source.readInt()
            val ids = buildList {
                for (i in 0 until idListSize) {
                    add(source.readInt())
                }
            }

            val query = source.readString()

            val candidatesSize = source.readInt()
            // Entries are taken as read, without a type check.
            @Suppress("UNCHECKED_CAST")
            val candidateList = buildList<Any?> {
                for (i in 0 until candidatesSize) {
                    add(source.readSerializable())
                }
            } as List<ExerciseItem>

            // Read last because it was written last; an empty candidate list still leaves its size
            // 0 before this entry.
            val action = source.readSerializable() as ActionListVo?
            return ReplaceExerciseState(actionId, ids, query, candidateList, action)
        }

        override fun newArray(size: Int): Array<out ReplaceExerciseState?> {
            return arrayOfNulls(size)
        }
    }
}
