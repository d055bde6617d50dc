/*
 * AlertDialog.Builder that always applies the Themes.dialog theme to the dialogs it creates.
 */
package app.dialog;

import app.res.Themes;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class DialogBuilder extends AlertDialog.Builder {
    public DialogBuilder(Context context) {
        super(context, Themes.dialog);
    }


}
