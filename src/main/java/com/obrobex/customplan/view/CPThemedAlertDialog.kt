package com.obrobex.customplan.view

import android.content.Context
import app.dialog.DialogBuilder

/** The custom-plan screens' alert dialog, in the app's dialog theme. */
object CPThemedAlertDialog {
    class Builder(context: Context) : DialogBuilder(context)
}
