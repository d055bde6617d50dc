package ui

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** The builder of the 5-star rate dialog. */
class StarDialogBuilder(context: Context) : AlertDialog.Builder(context)
