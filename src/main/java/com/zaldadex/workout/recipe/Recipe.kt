/*
 * Groups a date, four Food entries and a modification time into one parcelable recipe. Each Food
 * is written inline through its own writeToParcel and read back through Food.CREATOR in the same
 * calcium, protein, vitamin, addition order, followed by modifyTime.
 */
package com.zaldadex.workout.recipe

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Recipe(var date: String, var calciumFood: Food, var proteinFood: Food, var vitaminFood: Food,
                  var additionFood: Food, var modifyTime: Long = 0L
) : Parcelable {
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString, and is not
     * parceled; an unparceled Recipe starts with false.
     */
    var isExpand = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(date)
            calciumFood.writeToParcel(dest, flags)
            proteinFood.writeToParcel(dest, flags)
            vitaminFood.writeToParcel(dest, flags)
            additionFood.writeToParcel(dest, flags)
            writeLong(modifyTime)
        }
    }

    override fun toString(): String {
        return "Recipe(date=$date, calciumFood=$calciumFood, proteinFood=$proteinFood," +
                " vitaminFood=$vitaminFood, additionFood=$additionFood, modifyTime=$modifyTime)"
    }

    class RecipeCreator : Parcelable.Creator<Recipe> {

        override fun createFromParcel(source: Parcel): Recipe {
            // Each nested read consumes exactly the eight strings its Food wrote, so the next read
            // starts at the following Food.
            return Recipe(source.readString()!!, Food.CREATOR.createFromParcel(source),
                    Food.CREATOR.createFromParcel(source), Food.CREATOR.createFromParcel(source),
                    Food.CREATOR.createFromParcel(source), source.readLong())
        }

        override fun newArray(size: Int): Array<Recipe?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Recipe> = RecipeCreator()
    }
}
