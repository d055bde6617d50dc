package com.cylalor.workout.userprofile

import android.content.Context

/** Where the user's profile is kept: weight (kg), height (cm), birthday (millis) and the weight list (JSON). */
interface UserProfileDataSource {
    fun getWeight(context: Context): Double
    fun getHeight(context: Context): Int
    fun getBirthday(context: Context): Long
    fun getWeightData(context: Context): String
    fun setBirthday(context: Context, birthday: Long)
    fun setHeight(context: Context, height: Int)
    fun setWeightData(context: Context, weights: String)
}
