/*
 * Hosts a ReminderFragment as its only content, telling it whether the activity was started from a
 * notification. The back key and the toolbar up button both finish the activity and consume the
 * event.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import renrenex.heightincreaseexercise.tallerexercise.R;
import renrenex.heightincreaseexercise.tallerexercise.fragment.ReminderFragment;

public class SettingReminder extends MyBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      // The from_notification extra defaults to false when the launching intent lacks it.
      showFragment(ReminderFragment.newInstance(getIntent().getBooleanExtra("from_notification", false)));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void bindViews() {

    }

    @Override
    public void setupToolbar() {
        // The action bar is checked for null before its title and up button are set.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(SettingReminder.this.getString(2131820920));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
   public void initContent() {

    }

    @Override
  public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
  public String getPageTitle() {
        return "定时设定页面";
    }
}
