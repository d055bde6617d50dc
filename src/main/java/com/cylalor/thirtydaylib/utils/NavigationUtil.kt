package com.cylalor.thirtydaylib.utils

import android.app.Activity
import renrenex.heightincreaseexercise.tallerexercise.activity.LWHistoryActivity

object NavigationUtil {
    /** Opens the user's records (history and body data) from [from]. */
    @JvmStatic
    fun open(activity: Activity?, from: String) {
        if (activity == null) return
        LWHistoryActivity.start(activity, from)
    }
}
