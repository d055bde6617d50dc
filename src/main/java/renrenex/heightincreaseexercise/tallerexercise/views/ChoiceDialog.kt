/*
 * Empty holder; its builder adds nothing to AlertDialog.Builder and behaves just like it.
 */
package renrenex.heightincreaseexercise.tallerexercise.views

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** The app's single-choice dialog. */
class ChoiceDialog {
    class ChoiceDialogBuilder(context: Context) : AlertDialog.Builder(context)
}
