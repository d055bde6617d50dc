package renrenex.heightincreaseexercise.tallerexercise.views

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** The app's dialog base; [Builder] builds the app's alert dialogs (confirm, day choice). */
open class BaseDialog(context: Context) : AlertDialog(context) {

    open class Builder(context: Context) : AlertDialog.Builder(context)
}
