/*
 * Hosts a single SleepFragment and keeps it current. A Runnable registered with
 * sleep.LocaleManager from onCreate to onDestroy only flags the fragment as needing an update.
 * onResume then asks the fragment to refresh if it was flagged, so a change made elsewhere is
 * applied when the user comes back to this screen.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity;

import android.os.Bundle;

import renrenex.heightincreaseexercise.tallerexercise.R;
import ui.BaseActivity;
import ui.SleepFragment;

/**
 * The sleep screen opened from the plan and tips tabs: hosts {@link SleepFragment} (the month's
 * chart) and reloads it when a night was saved or deleted meanwhile.
 */
public class MySleepDayActivity extends BaseActivity {

    private SleepFragment sleepFragment;

    /**
     * Only sets a flag; the refresh itself waits for onResume, when the screen is visible again.
     */
    private final Runnable onSleepChanged = new Runnable() {
        @Override
        public void run() {
            if (sleepFragment != null) {
                sleepFragment.setPendingUpdate(true);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sleep_day);
        setupToolbar();
        setTitle(R.string.sleep);
        // After a recreation the fragment manager has already restored the fragment, so it is
        // looked up first and a new one is added only when none exists.
        sleepFragment = (SleepFragment) getSupportFragmentManager().findFragmentById(R.id.sleep_fragment_container);
        if (sleepFragment == null) {
            sleepFragment = new SleepFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.sleep_fragment_container, sleepFragment)
                    .commit();
        }
        sleep.LocaleManager.getInstance().addListener(onSleepChanged);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sleepFragment.refreshIfPending();
    }

    @Override
    protected void onDestroy() {
        // The anonymous Runnable holds a reference to this activity, so it must leave the listener
        // registry before the activity is destroyed.
        sleep.LocaleManager.getInstance().removeListener(onSleepChanged);
        super.onDestroy();
    }

    @Override
    protected String getScreenName() {
        return "MySleepDayActivity";
    }
}
