package com.cytevex.widget

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** The app's alert dialog; its Builder is AppCompat's AlertDialog builder. */
class CustomAlertDialog {
    class Builder(context: Context) : AlertDialog.Builder(context)
}
