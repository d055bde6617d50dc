/*
 * Binds WorkoutEntry objects to list rows that show the time, an enabled switch and the repeat
 * days, and lets the user toggle, retime, re-day or delete each entry. Edits change the shared
 * WorkoutEntry in place, then call saveWorkouts to merge the list into stored preferences, redraw
 * the list and reschedule reminders through ReminderUtils. Toggles, time picks and deletes also
 * restamp the timestamp. The day dialog works as a transaction: showDayDialog snapshots the days,
 * the positive button marks the edit confirmed, and the dismiss listener restores the snapshot, or
 * drops a new entry, when the edit was not confirmed.
 */
package app.workout;

import app.animtype.HeightPickerDialog;
import app.core.DataSyncer;
import app.core.ReminderComparator;
import app.fitness.UserPrefs;
import app.resource2.ArrayResources;
import app.resource2.ResourceIds;
import app.resource2.ResourceIds2;
import app.resource2.StringDecoder;
import app.resource2.StringRes;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import renrenex.heightincreaseexercise.tallerexercise.views.BaseDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import reminder.ReminderUtils;

import kotlin.Unit;

public class WorkoutListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<WorkoutEntry> workouts;
    /**
     * Time of the last accepted time pick, which onTimePicked uses to drop picks less than a
     * second apart; starting at 0 lets the first pick through.
     */
    private long lastActionTime = 0;

    public WorkoutListAdapter(Context c, ArrayList<WorkoutEntry> lst) {
        this.context = c;
        this.workouts = lst;
    }

    @Override
    public int getCount() {
        return workouts != null ? workouts.size() : 0;
    }

    @Override
    public Object getItem(int index) {
        return workouts.get(index);
    }

    /**
     * The row position doubles as the id, so ids shift when entries are removed or re-sorted.
     */
    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(final int position, View converView, ViewGroup parent) {
        // Inflates only when no recycled row is passed in; every view text, check state and
        // listener below is set again, so state left over from a reused row is replaced.
        if (converView == null) {
            converView = LayoutInflater.from(context).inflate(ResourceIds2.view_list_item, null);
        }

        TextView time_textView = converView.findViewById(ResourceIds.reminder_time_txt);
        SwitchCompat reminderEnableCkb = converView.findViewById(ResourceIds.reminder_enable_ckb);
        TextView repeat_textView = converView.findViewById(ResourceIds.reminder_repeat_txt);
        View repeat_textView_root = converView.findViewById(ResourceIds.reminder_repeat_txt_root);
        ImageView deleteBtn = converView.findViewById(ResourceIds.action_delete);

        final WorkoutEntry entry = workouts.get(position);

        // Hour and minute above 9 are appended as they are, and smaller values get a prefix string
        // first, with a separator string between the two; for 7:30 that is prefix, 7, separator,
        // 30.
        time_textView.setText(new StringBuilder()
                .append(entry.hour > 9 ? entry.hour : StringDecoder.decode("", "") + entry.hour).append(StringDecoder.decode("", ""))
                .append(entry.minute > 9 ? entry.minute : StringDecoder.decode("", "") + entry.minute).toString());
        reminderEnableCkb.setChecked(entry.checked);

        String daysString = "";
        // Appends the localized name of each checked day index in order 0 to 6, with the same
        // separator string after each name.
        for (int i = 0; i < entry.days.length; i++) {
            if (entry.days[i])
                daysString += context.getResources().getStringArray(ArrayResources.daysOfWeek)[i] + StringDecoder.decode("", "");
        }
        // Cuts the final two characters to trim what follows the last day name; with no day
        // checked, the text stays empty.
        if (daysString.length() > 0)
            daysString = daysString.substring(0, daysString.length() - 2);

        repeat_textView.setText(daysString);

        // Flips entry.checked, stamps the change time, persists and reschedules;
        // notifyDataSetChanged then redraws the switch from entry.checked.
        reminderEnableCkb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reminderEnableCkb.setChecked(!reminderEnableCkb.isChecked());
                entry.checked = !entry.checked;
                entry.timestamp = System.currentTimeMillis();
                saveWorkouts();
                notifyDataSetChanged();
                ReminderUtils.INSTANCE.scheduleReminderNow(context);
            }
        });

        time_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(entry);
            }
        });

        repeat_textView_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDayDialog(false, entry);
            }
        });

        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete(entry);
            }
        });
        return converView;
    }

    /**
     * Only the positive button leads to deleteWorkout; the negative one just dismisses.
     */
    private void confirmDelete(final WorkoutEntry entry) {
        AlertDialog.Builder b = new BaseDialog.Builder(context);
        b.setTitle(StringRes.titleDelete);
        b.setMessage(StringRes.messageDelete);
        b.setPositiveButton(StringRes.positiveButton, (x, i) -> deleteWorkout(entry, x, i));
        b.setNegativeButton(StringRes.negativeButton, (x, i) -> dismissDialog(x, i));
        b.show();
    }

    /**
     * Marks the entry archived and saves it before removing it from the list. saveWorkouts merges
     * by id, so removing the entry first would leave the stored copy unarchived.
     */
    private void deleteWorkout(WorkoutEntry entry, DialogInterface dialog, int i) {
        entry.archived = true;
        entry.timestamp = System.currentTimeMillis();
        saveWorkouts();
        workouts.remove(entry);
        notifyDataSetChanged();
        ReminderUtils.INSTANCE.scheduleReminderNow(context);
    }

    private static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Runs on each checkbox change and writes straight into entry.days, the same array the dialog
     * shows, so the entry holds unsaved edits until the dialog closes.
     */
    private static void onDayChecked(WorkoutEntry entry, DialogInterface dialog, int position, boolean b) {
        entry.days[position] = b;
        boolean atLeastOneSelected = false;
        for (int i = 0; i < 7; i++) {
            atLeastOneSelected = atLeastOneSelected || entry.days[i];
        }
        // The confirm button is only usable while at least one day is selected
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(atLeastOneSelected);
    }

    /**
     * The days were already written by onDayChecked, so this only persists them, and for a new
     * entry it also calls DataSyncer.sync. Setting isConfirmed[0] tells the dismiss listener,
     * which fires after this click, not to roll back.
     */
    private void onDayDialogConfirm(boolean isNew, boolean[] isConfirmed, DialogInterface dialog, int position) {
        saveWorkouts();
        if (isNew) {
            DataSyncer.sync(StringDecoder.decode("", ""), new String[]{}, StringDecoder.decode("", ""));
        }
        notifyDataSetChanged();
        ReminderUtils.INSTANCE.scheduleReminderNow(context);
        isConfirmed[0] = true;
    }

    private static void dismissDayDialog(DialogInterface dialog, int position) {
        dialog.dismiss();
    }

    /**
     * Runs on every dismissal, including after confirm, so it acts only while isConfirmed[0] is
     * still false. An unconfirmed new entry is taken off the list. An existing entry gets its
     * snapshot days back, then a new timestamp, a save and a reminder reschedule.
     */
    private void onDayDialogCancel(boolean[] isConfirmed, boolean isNew, WorkoutEntry entry, boolean[] tempDays, DialogInterface dialogInterface) {
        if (!isConfirmed[0]) {
            if (isNew) {
                workouts.remove(entry);
                notifyDataSetChanged();
            } else {
                for (int i = 0; i < 7; i++) {
                    entry.days[i] = tempDays[i];
                }
                entry.timestamp = System.currentTimeMillis();
                saveWorkouts();
                notifyDataSetChanged();
                ReminderUtils.INSTANCE.scheduleReminderNow(context);
            }
        }
    }

    /**
     * After storing the time and saving, re-sorts workouts with ReminderComparator so the list
     * order follows the new time.
     */
    private Unit onTimePicked(WorkoutEntry entry, Integer hourOfDay, Integer minute) {
        // Ignore repeated picks within one second
        if (System.currentTimeMillis() - lastActionTime < 1000) {
            return null;
        }
        lastActionTime = System.currentTimeMillis();
        entry.hour = hourOfDay;
        entry.minute = minute;
        entry.timestamp = System.currentTimeMillis();
        saveWorkouts();
        java.util.Collections.sort(workouts, new ReminderComparator());
        notifyDataSetChanged();
        ReminderUtils.INSTANCE.scheduleReminderNow(context);
        return null;
    }

    /**
     * Opens HeightPickerDialog preset to the entry's current hour and minute; the chosen values go
     * to onTimePicked.
     */
    private void showTimePicker(final WorkoutEntry entry) {
        new HeightPickerDialog(context, entry.hour, entry.minute, 2,
                (hour, minute) -> onTimePicked(entry, hour, minute)
        ).show();
    }

    /**
     * Rebuilds each stored entry from preferences into a map by id, then overwrites the slots with
     * in-memory entries of the same id. Entries missing from the list, such as archived ones, stay
     * stored; for example, stored ids 1 and 2 plus an edited in-memory 2 save 1 unchanged and 2
     * replaced. Among duplicate ids in the list, the last one wins, and HashMap leaves the saved
     * order unspecified. Stored text that won't parse throws JSONException, so nothing is written.
     */
    public void saveWorkouts() {
        String fromPrefs = UserPrefs.getString2(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        try {
            JSONArray arr = new JSONArray(fromPrefs);
            // Merge the stored entries with the current list, keyed by id
            Map<Long, WorkoutEntry> toSave = new HashMap<>();

            for (int i = 0; i < arr.length(); i++) {
                JSONObject jso = arr.getJSONObject(i);
                WorkoutEntry entry = new WorkoutEntry(jso);
                toSave.put(entry.id, entry);
            }

            for (WorkoutEntry w : workouts) {
                toSave.put(w.id, w);
            }

            Collection<WorkoutEntry> entries = toSave.values();
            JSONArray newArr = new JSONArray();
            for (WorkoutEntry e : entries) {
                newArr.put(e.toJson());
            }
            UserPrefs.saveString(context, StringDecoder.decode("", ""), newArr.toString());

            // Writes true the first time a save succeeds, and later saves skip the write.
            if (!UserPrefs.getBoolean2(context, StringDecoder.decode("", ""), false)) {
                UserPrefs.saveBoolean(context, StringDecoder.decode("", ""), true);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * tempDays copies the days before the dialog edits entry.days in place, so a cancelled edit
     * can be undone. isConfirmed is a one-element array so the lambdas can share and flip a single
     * flag.
     */
    public void showDayDialog(final boolean isNew, final WorkoutEntry entry) {
        final boolean[] tempDays = new boolean[7];
        for (int i = 0; i < 7; i++) {
            tempDays[i] = entry.days[i];
        }
        final boolean[] isConfirmed = {false};

        AlertDialog.Builder b = new BaseDialog.Builder(context);
        b.setTitle(StringRes.titleDays);
        b.setMultiChoiceItems(ArrayResources.dayChoices, entry.days, (x, p, c) -> onDayChecked(entry, x, p, c));
        b.setPositiveButton(StringRes.positiveButton, (x, i) -> onDayDialogConfirm(isNew, isConfirmed, x, i));
        b.setNegativeButton(StringRes.negativeButton, (x, i) -> dismissDayDialog(x, i));
        // Fires on every close (positive, negative or back) and decides there whether to roll
        // back.
        b.setOnDismissListener((x1) -> onDayDialogCancel(isConfirmed, isNew, entry, tempDays, x1));
        b.show();
    }
}
