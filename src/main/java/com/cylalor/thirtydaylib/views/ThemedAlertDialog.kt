package com.cylalor.thirtydaylib.views

import android.content.Context
import app.dialog.DialogBuilder

/** The library's alert dialog: the app's DialogBuilder (an AppCompat AlertDialog in the app's dialog theme). */
class ThemedAlertDialog {
    open class Builder(context: Context) : DialogBuilder(context)
}
