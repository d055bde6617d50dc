/*
 * Parcelable state for a focus-area selection: available areas, query, excluded ids and selected
 * ids, plus a candidate count. writeToParcel writes the fields in a fixed order, with each list as
 * a size followed by its entries. createFromParcel reads them back in the same order, so any
 * change to one side must be mirrored in the other.
 */
package renrenex.heightincreaseexercise.tallerexercise.editPlan

import android.os.Parcel
import android.os.Parcelable
import com.cylalor.thirtydaylib.base.State
import app.workout.ui.FocusArea

data class FocusAreaState(
    val focusAreaList: List<FocusArea>,
    val query: String,
    val excludeId: Int,
    val selectedFocusAreaList: List<Int>,
    val candidateCount: Int,
    val excludeIdList: List<Int>
) : State {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells the reader how many entries follow; each FocusArea goes through
        // Java serialization, so it must be Serializable.
        parcel.writeInt(focusAreaList.size)
        focusAreaList.forEach {
            parcel.writeSerializable(it)
        }
        // query is non-null here, and the reader relies on that with !!.
        parcel.writeString(query)
        parcel.writeInt(excludeId)
        parcel.writeInt(selectedFocusAreaList.size)
        selectedFocusAreaList.forEach {
            parcel.writeInt(it)
        }
        parcel.writeInt(candidateCount)
        parcel.writeInt(excludeIdList.size)
        excludeIdList.forEach {
            parcel.writeInt(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FocusAreaState> {
        override fun createFromParcel(source: Parcel): FocusAreaState {
            // For two areas, query "a", excludeId 4, no selections, count 9 and excluded ids [4],
            // the parcel holds 2, two serialized areas, "a", 4, 0, 9, 1, 4.
            val focusAreaListSize = source.readInt()
            // Entries are taken as read, without a type check.
            @Suppress("UNCHECKED_CAST")
            val focusAreaList = buildList<Any?> {
                for (i in 0 until focusAreaListSize) {
                    add(source.readSerializable())
                }
            } as List<FocusArea>
            val query = source.readString()!!
            val excludeId = source.readInt()

            val selectedFocusAreaListSize = source.readInt()
            val selectedFocusAreaList = buildList {
                for (i in 0 until selectedFocusAreaListSize) {
                    add(source.readInt())
                }
            }

            // candidateCount sits between the selected list and the excluded list, so it must be
            // read exactly here.
            val candiCount = source.readInt()
            val excludeIdListSize = source.readInt()
            val excludeIdList = buildList {
                for (i in 0 until excludeIdListSize) {
                    add(source.readInt())
                }
            }
            return FocusAreaState(focusAreaList, query, excludeId, selectedFocusAreaList, candiCount, excludeIdList)
        }

        override fun newArray(size: Int): Array<out FocusAreaState?> {
            return arrayOfNulls(size)
        }
    }
}
