/*
 * Creates AlertDialog builders that always apply the picker dialog theme style from StyleIds.
 */
package app.picker;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.resource2.StyleIds;

public class PickerDialogBuilder extends AlertDialog.Builder {
  public PickerDialogBuilder(Context context) {
    super(context, StyleIds.picker_dialog_theme);
  }

}
