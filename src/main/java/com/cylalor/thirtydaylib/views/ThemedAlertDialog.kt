package com.cylalor.thirtydaylib.views

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** The library's alert dialog: an AppCompat AlertDialog in the app's theme. */
class ThemedAlertDialog {
    open class Builder(context: Context) : AlertDialog.Builder(context)
}
