package com.cylalor.thirtydaylib.utils

import android.content.Context
import unnamed.AppContext

/** App-wide flags kept in the app's preferences. */
object AppSp {
    @JvmStatic
    fun isAdFree(): Boolean =
        AppContext.getContext().getSharedPreferences("app_sp", Context.MODE_PRIVATE).getBoolean("ad_free", false)
}
