/*
 * A debug screen that shows, for four ad categories, which ad sources are currently selected, plus
 * a stored counter. Tapping a category opens a multi-choice dialog that edits the static selection
 * arrays in AdLoader directly. Each change rebuilds a key string, stores it in the matching
 * AdLoader order field and in UserPrefs, and refreshes the list. bindViews must run before
 * initData, because initData uses listView, and initData must run before buildItems, because
 * buildItems notifies the adapter. Leaving the screen re-fetches the interstitial and banner ads
 * into AdLoaderHolder before finishing.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity.debug;

import app.ads.AdManager;
import app.ads.manager.AdLoaderHolder;
import app.base.BaseAdActivity;
import app.fitness.AdLoader;
import app.fitness.UserPrefs;
import app.resource2.ResourceIds;
import app.resource2.ResourceIds2;
import app.resource2.StringDecoder;
import app.training.adapter.DebugListAdapter;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import adhelper.AdConfigHelper;
import adhelper.AdManagerHelper;

import java.util.ArrayList;

import model.DebugItem;

public class DebugAdActivity extends BaseAdActivity {
    public static final String TITLE_INTERSTITIAL = StringDecoder.decode("", "");
    public static final String TITLE_BANNER = StringDecoder.decode("", "");
    public static final String TITLE_NATIVE = StringDecoder.decode("", "");
    public static final String TITLE_REWARDED = StringDecoder.decode("", "");
    private static final String TITLE_COUNTER = StringDecoder.decode("", "");
    private DebugListAdapter adapter;
    private ListView listView;
    /**
     * Backing list for the adapter; buildItems clears and refills this same instance, so the
     * adapter never needs replacing.
     */
    private ArrayList<DebugItem> items = new ArrayList<>();
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            // The tapped row's title picks the action, so rows are matched by text rather than by
            // position.
            String key = items.get(i).getTitle();
            if (StringDecoder.decode("", "").equals(key)) {
                showMultiChoiceDialog(StringDecoder.decode("", ""), AdLoader.interstitialLabels,
                        AdLoader.interstitialSelected, AdLoader.interstitialKeys);
            } else if (StringDecoder.decode("", "").equals(key)) {
                showMultiChoiceDialog(StringDecoder.decode("", ""), AdLoader.bannerLabels,
                        AdLoader.bannerSelected, AdLoader.bannerKeys);
            } else if (StringDecoder.decode("", "").equals(key)) {
                showMultiChoiceDialog(StringDecoder.decode("", ""), AdLoader.nativeLabels,
                        AdLoader.nativeSelected, AdLoader.nativeKeys);
            } else if (StringDecoder.decode("", "").equals(key)) {
                showMultiChoiceDialog(StringDecoder.decode("", ""), AdLoader.rewardedLabels,
                        AdLoader.rewardedSelected, AdLoader.rewardedKeys);
            } else if (StringDecoder.decode("", "").equals(key)) {
                // Tapping the counter row cycles the stored value through 0..13; for example, 13
                // becomes (13 + 1) % 14 = 0.
                int count = UserPrefs.getInt(DebugAdActivity.this, StringDecoder.decode("", ""), 0);
                UserPrefs.putInt(DebugAdActivity.this, StringDecoder.decode("", ""), (count + 1) % 14);
                // Rebuilds the rows so the counter row shows the new value at once.
                buildItems();
            }
        }
    };

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // 4 is KeyEvent.KEYCODE_BACK; the ads are refreshed before the normal back handling in
        // super still runs.
        if (i == 4) {
            exitScreen();
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the action bar's up (home) button is handled here; every other item goes to the
        // superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        exitScreen();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds on each resume so the rows reflect any changes made elsewhere; this relies on
        // initData having already created the adapter.
        buildItems();
    }

    private void exitScreen() {
        // Ads are re-fetched before finish so the rest of the app picks up the selections made on
        // this screen.
        initAdSdk();
        finish();
    }

    /**
     * Returns the labels whose flag is set, in array order, each followed by the separator; the
     * result is empty when nothing is selected. zArr must be at least as long as strArr, or an
     * index exception is thrown.
     */
    private String joinSelected(String[] strArr, boolean[] zArr) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < strArr.length; i++) {
            if (zArr[i]) {
                sb.append(strArr[i]);
                sb.append(StringDecoder.decode("", ""));
            }
        }
        // Drops one trailing comma, but only if the last character is a comma; the guard stops
        // charAt from failing on an empty builder.
        if (sb.length() >= 1) {
            int length = sb.length() - 1;
            if (sb.charAt(length) == ',') {
                sb.deleteCharAt(length);
            }
        }
        return sb.toString();
    }

    // Restores the checked states from the stored ad configurations.
    private void highlightSelected() {
        // Flags are only ever set, never cleared, so earlier selections survive. contains is a
        // substring match, and indexes 0..4 require each array to hold at least five entries. An
        // exception stops the remaining checks and is only printed.
        try {
            if (AdLoader.interstitialOrder.contains(StringDecoder.decode("", ""))) {
                AdLoader.interstitialSelected[0] = true;
            }
            if (AdLoader.interstitialOrder.contains(StringDecoder.decode("", ""))) {
                AdLoader.interstitialSelected[1] = true;
            }
            if (AdLoader.interstitialOrder.contains(StringDecoder.decode("", ""))) {
                AdLoader.interstitialSelected[2] = true;
            }
            if (AdLoader.interstitialOrder.contains(StringDecoder.decode("", ""))) {
                AdLoader.interstitialSelected[3] = true;
            }
            if (AdLoader.interstitialOrder.contains(StringDecoder.decode("", ""))) {
                AdLoader.interstitialSelected[4] = true;
            }
            if (AdLoader.bannerOrder.contains(StringDecoder.decode("", ""))) {
                AdLoader.bannerSelected[0] = true;
            }
            if (AdLoader.bannerOrder.contains(StringDecoder.decode("", ""))) {
                AdLoader.bannerSelected[1] = true;
            }
            if (AdLoader.bannerOrder.contains(StringDecoder.decode("", ""))) {
                AdLoader.bannerSelected[2] = true;
            }
            if (AdLoader.bannerOrder.contains(StringDecoder.decode("", ""))) {
                AdLoader.bannerSelected[3] = true;
            }
            if (AdLoader.bannerOrder.contains(StringDecoder.decode("", ""))) {
                AdLoader.bannerSelected[4] = true;
            }
            if (AdLoader.nativeOrder.contains(StringDecoder.decode("", ""))) {
                AdLoader.nativeSelected[0] = true;
            }
            if (AdLoader.nativeOrder.contains(StringDecoder.decode("", ""))) {
                AdLoader.nativeSelected[1] = true;
            }
            if (AdLoader.nativeOrder.contains(StringDecoder.decode("", ""))) {
                AdLoader.nativeSelected[2] = true;
            }
            if (AdLoader.nativeOrder.contains(StringDecoder.decode("", ""))) {
                AdLoader.nativeSelected[3] = true;
            }
            if (AdLoader.nativeOrder.contains(StringDecoder.decode("", ""))) {
                AdLoader.nativeSelected[4] = true;
            }
            if (AdLoader.rewardedOrder.contains(StringDecoder.decode("", ""))) {
                AdLoader.rewardedSelected[0] = true;
            }
            if (AdLoader.rewardedOrder.contains(StringDecoder.decode("", ""))) {
                AdLoader.rewardedSelected[1] = true;
            }
            if (AdLoader.rewardedOrder.contains(StringDecoder.decode("", ""))) {
                AdLoader.rewardedSelected[2] = true;
            }
            if (AdLoader.rewardedOrder.contains(StringDecoder.decode("", ""))) {
                AdLoader.rewardedSelected[3] = true;
            }
            if (AdLoader.rewardedOrder.contains(StringDecoder.decode("", ""))) {
                AdLoader.rewardedSelected[4] = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        // Selections are restored before the adapter is built. The rows are filled later by
        // buildItems in onResume.
        highlightSelected();
        this.adapter = new DebugListAdapter(this, this.items);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(this.itemClickListener);
    }

    @Override
    public void initListeners() {
        getSupportActionBar().x(StringDecoder.decode("", ""));
        getSupportActionBar().s(true);
    }

    @Override
    public void bindViews() {
        this.listView = (ListView) findViewById(ResourceIds.debug_ad_list);
    }

    @Override
    public int getLayoutId() {
        return ResourceIds2.activity_debug_ad;
    }

    @Override
    public String getScreenName() {
        return StringDecoder.decode("", "");
    }

    /**
     * Rebuilds all five rows in a fixed order: interstitial, banner, native, rewarded, counter.
     * The first four show their selected labels joined by joinSelected.
     */
    private void buildItems() {
        this.items.clear();
        DebugItem debugItem = new DebugItem();
        debugItem.setType(0);
        debugItem.setTitle(TITLE_INTERSTITIAL);
        debugItem.setValue(joinSelected(AdLoader.interstitialLabels, AdLoader.interstitialSelected));
        this.items.add(debugItem);
        DebugItem debugItem2 = new DebugItem();
        debugItem2.setType(0);
        debugItem2.setTitle(TITLE_BANNER);
        debugItem2.setValue(joinSelected(AdLoader.bannerLabels, AdLoader.bannerSelected));
        this.items.add(debugItem2);
        DebugItem debugItem3 = new DebugItem();
        debugItem3.setType(0);
        debugItem3.setTitle(TITLE_NATIVE);
        debugItem3.setValue(joinSelected(AdLoader.nativeLabels, AdLoader.nativeSelected));
        this.items.add(debugItem3);
        DebugItem debugItem4 = new DebugItem();
        debugItem4.setType(0);
        debugItem4.setTitle(TITLE_REWARDED);
        debugItem4.setValue(joinSelected(AdLoader.rewardedLabels, AdLoader.rewardedSelected));
        this.items.add(debugItem4);
        DebugItem debugItem5 = new DebugItem();
        debugItem5.setType(0);
        debugItem5.setTitle(TITLE_COUNTER);
        // The counter row reads the same preference key that the click handler increments,
        // defaulting to 0.
        debugItem5.setValue("" + UserPrefs.getInt(this, StringDecoder.decode("", ""), 0));
        this.items.add(debugItem5);
        // Required because items is mutated in place, not replaced.
        this.adapter.notifyDataSetChanged();
    }

    private void initAdSdk() {
        // Failures are caught and printed so that exitScreen still reaches finish.
        try {
            AdLoaderHolder.Companion companion = AdLoaderHolder.Companion;
            companion.getInstance().setInterstitialAd(AdConfigHelper.getInstance().getInterstitialAd(this));
            companion.getInstance().setBannerAd(AdManagerHelper.getInstance().getBannerAd(this, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showMultiChoiceDialog(final String str, String[] strArr, final boolean[] zArr, final String[] strArr2) {
        // zArr is both the dialog's initial check state and the array the listener updates, so
        // ticks persist in AdLoader's static arrays after the dialog closes.
        new AlertDialog.Builder(this).setMultiChoiceItems(strArr, zArr, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i, boolean z) {
                // The flag is written back first, so the string below already includes this tick.
                zArr[i] = z;
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode("", ""));
                int i2 = 0;
                while (true) {
                    // The stored string uses strArr2 (the keys), not the labels shown in the
                    // dialog; the two arrays are paired by index.
                    String[] values = strArr2;
                    if (i2 >= values.length) {
                        break;
                    }
                    if (zArr[i2]) {
                        sb.append(values[i2]);
                        sb.append(StringDecoder.decode("", ""));
                    }
                    i2++;
                }
                // The trailing comma is trimmed before the closing text is appended, so the suffix
                // is never stripped.
                if (sb.length() >= 1) {
                    int length = sb.length() - 1;
                    if (sb.charAt(length) == ',') {
                        sb.deleteCharAt(length);
                    }
                }
                sb.append(StringDecoder.decode("", ""));
                // Picks which stored config the dialog edits, by its key.
                int c = -1;
                // Each branch checks the hash first and then confirms with equals, so a hash
                // collision alone cannot select a case. If no title matches, c stays -1 and no
                // AdLoader field changes, but the string is still saved and the list is rebuilt.
                int hashCode = str.hashCode();
                if (hashCode != -2065146655) {
                    if (hashCode != -1005139934) {
                        if (hashCode != -986066626) {
                            if (hashCode == 1500363137 && str.equals(StringDecoder.decode("", ""))) {
                                c = 3;
                            }
                        } else if (str.equals(StringDecoder.decode("", ""))) {
                            c = 1;
                        }
                    } else if (str.equals(StringDecoder.decode("", ""))) {
                        c = 0;
                    }
                } else if (str.equals(StringDecoder.decode("", ""))) {
                    c = 2;
                }
                if (c == 0) {
                    AdLoader.interstitialOrder = sb.toString();
                } else if (c == 1) {
                    AdLoader.bannerOrder = sb.toString();
                } else if (c == 2) {
                    AdLoader.nativeOrder = sb.toString();
                    // Only the native branch closes and reloads the ad, so the new order takes
                    // effect immediately; the other branches only update the stored string.
                    AdManager.getInstance().closeAd(DebugAdActivity.this);
                    AdManager.getInstance().loadAd(DebugAdActivity.this);
                } else if (c == 3) {
                    AdLoader.rewardedOrder = sb.toString();
                }
                DebugAdActivity.this.buildItems();
                // The dialog title doubles as the preference key, so each category's string is
                // saved under its own title.
                UserPrefs.putString(DebugAdActivity.this, str, sb.toString());
            }
        }).show();
    }
}
