/*
 * Records which motivation items have been played, in three separate integer lists, along with a
 * map from a group to an int and an optional per-motivation count. The lists and map are parceled
 * as a length followed by their entries. MotivationStateCreator reads them back in the same order
 * that writeToParcel writes them.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity.viewmodel

import android.os.Parcel
import android.os.Parcelable

import java.util.LinkedHashMap

data class MotivationState(
    val actionsPerMotivation: Int? = null,
    val playedV1List: List<Int> = listOf(),
    val playedV2List: List<Int> = listOf(),
    val playedV3List: List<Int> = listOf(),
    val groupFirstDifficultActionMap: Map<Int, Int> = hashMapOf(),

    ) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // presence flag, then the value if present
            if (actionsPerMotivation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(actionsPerMotivation)
            }

            // Each list is written as its size and then its elements, so [4, 7] becomes 2, 4, 7.
            writeInt(playedV1List.size)
            playedV1List.forEach {
                writeInt(it)
            }

            writeInt(playedV2List.size)
            playedV2List.forEach {
                writeInt(it)
            }

            writeInt(playedV3List.size)
            playedV3List.forEach {
                writeInt(it)
            }

            // The map is written as a count, then key and value pairs in the map's iteration
            // order.
            writeInt(groupFirstDifficultActionMap.size)
            groupFirstDifficultActionMap.forEach {
                writeInt(it.key)
                writeInt(it.value)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MotivationState> = MotivationStateCreator()
    }
}

private class MotivationStateCreator : Parcelable.Creator<MotivationState> {
    override fun createFromParcel(parcel: Parcel): MotivationState {

        // A flag of 0 means null, and any other value means one more int follows.
        var tempApm = parcel.readInt()
        val apm = if (tempApm == 0) null else parcel.readInt()

        // playedV1List
        var size = parcel.readInt()
        val playedV1List = ArrayList<Int>(size)
        for (i in 0 until size) {
            playedV1List.add(parcel.readInt())
        }

        // playedV2List
        size = parcel.readInt()
        val playedV2List = ArrayList<Int>(size)
        for (i in 0 until size) {
            playedV2List.add(parcel.readInt())
        }

        // playedV3List
        size = parcel.readInt()
        val playedV3List = ArrayList<Int>(size)
        for (i in 0 until size) {
            playedV3List.add(parcel.readInt())
        }

        // groupFirstDifficultActionMap
        size = parcel.readInt()
        // A LinkedHashMap keeps the pairs in the order they were read, which is the writer's
        // iteration order.
        val groupFirstDifficultActionMap = LinkedHashMap<Int, Int>(size)
        for (i in 0 until size) {
            // Kotlin evaluates the index expression before the assigned value, so the key is read
            // before the value, matching the writer.
            groupFirstDifficultActionMap[parcel.readInt()] = parcel.readInt()
        }

        // The arguments are positional and follow the constructor's parameter order.
        return MotivationState(apm, playedV1List, playedV2List, playedV3List, groupFirstDifficultActionMap)
    }

    override fun newArray(size: Int): Array<MotivationState?> = arrayOfNulls(size)

}
