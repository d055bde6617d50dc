/*
 * Handles a tap in the gender dialog: saves the choice, closes the dialog and refreshes
 * FitActivity's list.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity;

import android.content.DialogInterface;

import app.fitness.PrefUtil;

/** Stores the gender picked in FitActivity's dialog (1 male, 2 female) and shows it. */
class GenderChoiceListener implements DialogInterface.OnClickListener {
    private final FitActivity activity;

    GenderChoiceListener(FitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the zero-based item index, so the first item stores 1 and the second stores 2.
        PrefUtil.setUserGender(activity, which + 1);
        dialog.dismiss();
        activity.loadItems();
        activity.adapter.notifyDataSetChanged();
    }
}
