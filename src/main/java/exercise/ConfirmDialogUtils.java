/*
 * Shows a delete confirmation with OK and Cancel. Only OK calls the callback; Cancel, or closing
 * the dialog any other way, does nothing.
 */
package exercise;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Asks the user to confirm deleting a training. */
public class ConfirmDialogUtils {

    public interface ConfirmCallback {
        void onConfirmed();
    }

    public static void showConfirmDialog(Context context, final ConfirmCallback callback) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.training_delete_confirm)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs from the button tap, and the dialog then closes by itself.
                        callback.onConfirmed();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
