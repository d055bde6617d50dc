/*
 * Holds the values of an activity being added or edited, works out calories from them, and writes
 * itself to a Parcel so it survives being passed between screens. calculateCalories has to run
 * again after duration, distance, elevation, weight or type change. getEffectiveCalories then
 * picks either that result or the user's own entry. The Parcel constructor and writeToParcel must
 * list the fields in the same order.
 */
package renrenex.heightincreaseexercise.tallerexercise.activitytracker.vm

import android.os.Parcel
import android.os.Parcelable
import com.cylalor.thirtydaylib.base.State
import datetime.DateUtils
import app.ui2.NumberFormatUtils
import renrenex.heightincreaseexercise.tallerexercise.activitytracker.data.ActivityTrackerRecord
import mathutil.MathUtils
import tracker.CoroutineBuilders
import tracker.ElevationUnit
import app.symbols.RecordText
import app.symbols.SpecialSymbols

data class ActivityEditorState(
    val newActivity: Boolean = true,
    val activityType: Int = 0,
    val duration: Long = 0,
    val distance: Double = 0.0,
    val distanceUnit: CoroutineBuilders = CoroutineBuilders.KM,
    val elevation: Double = 0.0,
    val elevationUnit: ElevationUnit = ElevationUnit.METER,
    val caloriesType: Int = 0,
    var calories: Double = 0.0,
    val userEnterCalories: Int = 0,
    val date: Long = DateUtils.toDate(System.currentTimeMillis()),
    val weightKG: Double = 0.0,
    val record: ActivityTrackerRecord? = null
) : State, Parcelable {
    /**
     * Fields are read back by position, and the unit enums are rebuilt from their names. A null or
     * unknown name throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readDouble(),
        CoroutineBuilders.valueOf(parcel.readString()!!),
        parcel.readDouble(),
        ElevationUnit.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readDouble(),
        parcel.readSerializable() as ActivityTrackerRecord?
    ) {
    }

    fun formatDistance() = RecordText.formatDistance(distanceUnit, distance)

    fun formatElevation(): String {
        return NumberFormatUtils.formatDouble(elevation / RecordText.elevationFactor(elevationUnit), 2)
    }

    /**
     * caloriesType 0 selects the computed calories. Any other value selects the user's
     * whole-number entry.
     */
    fun getEffectiveCalories(): Double {
        return if (caloriesType == 0) {
            calories
        } else {
            userEnterCalories.toDouble()
        }
    }

    fun calculateCalories() {
        if (caloriesType != 0) {
            return
        }

        var caloriesFactor = 0.0
        val f = SpecialSymbols.getWeightPair(activityType)
        val baseCaloriesFactor = f.first
        val hasMET = f.second

        // Uses the type's base factor when there is no distance, no speed-dependent value or zero
        // duration. duration is in milliseconds, and Long division keeps whole minutes, so 90,000
        // ms gives 1. For example, 30 minutes, factor 8 and 70 kg give 30 × 8 × 3.5 × 70 / 200 =
        // 294.
        if (distance <= 0 || !hasMET || duration == 0L) {
            caloriesFactor = (duration / 60 / 1000) * baseCaloriesFactor * 3.5 * weightKG / 200
        } else {
            // Speed is distance per whole second of duration, and it selects the type's factor.
            val v = distance / (duration / 1000)
            val met = SpecialSymbols.getWeight(activityType, v)
            caloriesFactor = (duration / 60 / 1000) * met * 3.5 * weightKG / 200
        }

        var verticalCalories = 0.0
        if (elevation > 0.00001) {
            // Climbing adds elevation × weight × 9.8 joules, converted at 4184 per kcal. At 70 kg,
            // an elevation of 100 adds about 16.4.
            verticalCalories = (elevation * weightKG * 9.8 / 4184)
        }

        // round calories to 0 decimal place
        calories = MathUtils.round(caloriesFactor + verticalCalories, 0)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (newActivity) 1 else 0)
        parcel.writeInt(activityType)
        parcel.writeLong(duration)
        parcel.writeDouble(distance)
        parcel.writeString(distanceUnit.name)
        parcel.writeDouble(elevation)
        parcel.writeString(elevationUnit.name)
        parcel.writeInt(caloriesType)
        parcel.writeDouble(calories)
        parcel.writeInt(userEnterCalories)
        parcel.writeLong(date)
        parcel.writeDouble(weightKG)
        parcel.writeSerializable(record)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActivityEditorState> {
            override fun createFromParcel(parcel: Parcel): ActivityEditorState {
                return ActivityEditorState(parcel)
            }

            override fun newArray(size: Int): Array<ActivityEditorState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
