/*
 * Shows a two-row settings list, sex and birthday, read from preferences, and opens a picker
 * dialog when a row is tapped. initContent fills the rows with loadItems and binds them to a
 * SettingAdapter on the ListView found by bindViews, so bindViews must run first. onItemClick
 * tells rows apart by the title string id set in loadItems and hands the choice to a listener that
 * is given this activity. The back key and the toolbar up button both finish the activity.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity;

import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.cylalor.thirtydaylib.base.BaseActivity;

import renrenex.heightincreaseexercise.tallerexercise.R;
import renrenex.heightincreaseexercise.tallerexercise.views.ChoiceDialog;
import renrenex.heightincreaseexercise.tallerexercise.views.DatePickerFragment;
import renrenex.heightincreaseexercise.tallerexercise.vo.SettingItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.locale.DateUtils;
import unnamed.PreferenceUtils;
import unnamed.SettingAdapter;

public class FitActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Preference keys shared by loadItems and onItemClick; the birthday value is read back through
     * DateUtils.fromStoredTime before display.
     */
    private static final String USER_GENDER = "user_gender";
    private static final String USER_BIRTH_DATE = "user_birth_date";

    SettingAdapter adapter;
    private ListView listView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_measurement;
    }

    @Override
    public void bindViews() {
        listView = (ListView) findViewById(R.id.listview);
    }

    private ArrayList<SettingItem> settingItems = new ArrayList<>();

    final void loadItems() {
        // Cleared first so calling again rebuilds the two rows instead of appending more.
        settingItems.clear();

        SettingItem sex = new SettingItem();
        sex.setType(0);
        sex.setTitleId(R.string.sex);
        sex.setTitle(getString(R.string.sex));
        // A missing gender counts as 1, shown as male; any other stored value is shown as female.
        int selected = PreferenceUtils.getInt(this, USER_GENDER, 1);
        sex.setDetail(getString(selected == 1 ? R.string.male : R.string.female));
        settingItems.add(sex);

        SettingItem birthDay = new SettingItem();
        birthDay.setType(0);
        birthDay.setTitleId(R.string.birthday);
        birthDay.setTitle(getString(R.string.birthday));
        // 默认生日为1990-1-1
        Calendar date=Calendar.getInstance();
        // All fields below the day are zeroed so the default is midnight on 1990-01-01 in the
        // device time zone.
        date.set(Calendar.YEAR,1990);
        date.set(Calendar.MONTH, Calendar.JANUARY);
        date.set(Calendar.DAY_OF_MONTH,1);
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);

        // The default goes through toStoredTime so it has the same form as a saved value, then
        // fromStoredTime turns either one back for display.
        long todayTimeInMills = DateUtils.toStoredTime(date.getTimeInMillis());
        long ts = DateUtils.fromStoredTime(PreferenceUtils.getLong(this, USER_BIRTH_DATE, Long.valueOf(todayTimeInMills)).longValue());
        // A birthday of 1 January 1990 shows as 1990-01-01.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        birthDay.setDetail(format.format(new Date(ts)));
        settingItems.add(birthDay);
    }

    @Override
    public void initContent() {
        loadItems();
        adapter = new SettingAdapter(this, settingItems);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void setupToolbar() {
        getSupportActionBar().setTitle(getString(R.string.measure));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public String getPageTitle() {
        return "设置中健康数据页面";
    }

    private void closePage() {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions past the item list are ignored.
        if (position >= settingItems.size()) {
            return;
        }
        int itemId = settingItems.get(position).getTitleId();
        if (itemId == R.string.sex) {
            int sex = PreferenceUtils.getInt(this, USER_GENDER, 1);
            final AlertDialog.Builder builder = new ChoiceDialog.ChoiceDialogBuilder(this);
            // The checked index is the stored value minus one: 1 selects male at index 0, 2
            // selects female at index 1.
            builder.setSingleChoiceItems(new String[]{getString(R.string.male), getString(R.string.female)}, sex - 1, new GenderChoiceListener(this));
            builder.create();
            builder.show();
        } else if (itemId == R.string.birthday) {
            // Any exception while building or showing the picker is only printed, and no dialog
            // appears.
            try {
                DatePickerFragment d = new DatePickerFragment();

                Calendar date=Calendar.getInstance();
                date.set(Calendar.YEAR,1990);
                date.set(Calendar.MONTH, Calendar.JANUARY);
                date.set(Calendar.DAY_OF_MONTH,1);
                date.set(Calendar.HOUR_OF_DAY, 0);
                date.set(Calendar.MINUTE, 0);
                date.set(Calendar.SECOND, 0);
                date.set(Calendar.MILLISECOND, 0);
                // Here -1 marks an unset birthday so the 1990-01-01 default can be swapped in; the
                // picker starts on the saved date or that default.
                long def = PreferenceUtils.getLong(this, USER_BIRTH_DATE, Long.valueOf(-1L));
                if (def == -1L) {
                    // 未设置时默认为1990-1-1
                    def = DateUtils.toStoredTime(date.getTimeInMillis());
                }
                d.setDate(def);
                d.setOnDateSetListener(new BirthDateSetListener(this));
                d.show(getSupportFragmentManager(), "DialogFragment");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Closes the page but still passes the event to the superclass, whose result is returned.
        if (keyCode == 4) {
            closePage();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up button finishes the activity and consumes the event.
            case android.R.id.home:
                closePage();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
