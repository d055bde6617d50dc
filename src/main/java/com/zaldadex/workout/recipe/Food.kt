/*
 * Holds one food entry as eight text fields, each defaulting to an empty string, and lets it
 * travel through Android parcels. writeToParcel writes the fields in declaration order and
 * FoodCreator reads them back in that same order, so the two must change together.
 */
package com.zaldadex.workout.recipe

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Food(
    val rid: String = "", val title: String = "",
    val thumbimg: String = "", val coverimg: String = "", val categoryid: String = "",
    val intro: String = "", val rmount: String = "", var detaillink: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any added or reordered field must be mirrored in createFromParcel, since a parcel carries
     * values by position, not by name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(rid)
            writeString(title)
            writeString(thumbimg)
            writeString(coverimg)
            writeString(categoryid)
            writeString(intro)
            writeString(rmount)
            writeString(detaillink)
        }
    }

    override fun toString(): String {
        return "$rid, title=$title, thumbimg=$thumbimg, coverimg=$coverimg, " +
                "categoryid=$categoryid, intro=$intro, rmount=$rmount, detaillink=$detaillink)"
    }

    class FoodCreator : Parcelable.Creator<Food> {

        override fun createFromParcel(parcel: Parcel): Food {
            // Kotlin evaluates these arguments left to right, matching the write order; each !!
            // throws if a string read comes back null.
            return Food(parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Food?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Food> = FoodCreator()
    }

}
