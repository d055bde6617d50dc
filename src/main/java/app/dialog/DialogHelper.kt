package app.dialog

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

/** The message calls of the download dialog, on the app's [dialog.DialogHelper]. */
object DialogHelper {
    @JvmStatic
    fun showErrorMessage(context: Context, root: ViewGroup, message: String) =
        dialog.DialogHelper.showWarning(context as? Activity, root, message)

    @JvmStatic
    fun showSuccessMessage(context: Context, root: ViewGroup, message: String) =
        dialog.DialogHelper.showDialogMessage(context as? Activity, root, message)
}
