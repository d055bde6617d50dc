/*
 * Shows a dialog whose text field starts with the current name. OK hands the edited text to the
 * callback; Cancel drops it.
 */
package exercise;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** A dialog that asks for a new training name. */
public class RenameDialogUtils {

    public interface RenameCallback {
        void onNameEntered(String newName);
    }

    public static void showRenameDialog(Context context, String name, final RenameCallback callback) {
        final EditText input = new EditText(context);
        input.setText(name);
        new AlertDialog.Builder(context)
                .setTitle(R.string.training_rename)
                .setView(input)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The name is trimmed first, so "  Legs " arrives as "Legs" and a field of
                        // only spaces arrives empty.
                        callback.onNameEntered(input.getText().toString().trim());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
