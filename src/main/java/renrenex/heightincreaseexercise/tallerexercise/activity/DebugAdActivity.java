/*
 * A debug screen that lists the ad settings for each ad type and lets the user toggle ad sources
 * for each type in multi-choice dialogs. The state lives in static fields of DebugAdSources:
 * label, checked and code arrays plus a config string for each type. The chosen strings are also
 * written to PrefUtil under the dialog title. y() first sets checked flags from the config strings
 * and then attaches the adapter. onResume and every change call rebuildItems to redraw the rows.
 * Closing the screen sets a fresh IAB client and helper on PaymentClientHolder and then finishes.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.cylalor.thirtydaylib.base.BaseActivity;
import com.cylalor.thirtydaylib.utils.DebugAdSources;

import app.fitness.PrefUtil;

import renrenex.heightincreaseexercise.tallerexercise.R;
import renrenex.heightincreaseexercise.tallerexercise.adapter.AdConfigAdapter;
import renrenex.heightincreaseexercise.tallerexercise.vo.AdConfigItem;

import java.util.ArrayList;

import unnamed.FullAdsManager;
import unnamed.IabClientFactory;
import unnamed.IabHelperFactory;
import unnamed.PaymentClientHolder;

public class DebugAdActivity extends BaseActivity {
    private ListView listView;
    private AdConfigAdapter adapter;
    private ArrayList<AdConfigItem> items = new ArrayList<>();

    /**
     * Dispatches by row title, so these strings must match the titles that rebuildItems sets
     * exactly.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            String title = ((AdConfigItem) items.get(position)).getTitle();

            if ("CardAds Config".equals(title)) {
                showMultiChoiceDialog("CardAds Config", DebugAdSources.cardAdLabels, DebugAdSources.cardAdChecked, DebugAdSources.cardAdCodes);
            } else if ("BannerAds Config".equals(title)) {
                showMultiChoiceDialog("BannerAds Config", DebugAdSources.bannerAdLabels, DebugAdSources.bannerAdChecked, DebugAdSources.bannerAdCodes);
            } else if ("FullAds Config".equals(title)) {
                showMultiChoiceDialog("FullAds Config", DebugAdSources.fullAdLabels, DebugAdSources.fullAdChecked, DebugAdSources.fullAdCodes);
            } else if ("RewardAds Config".equals(title)) {
                showMultiChoiceDialog("RewardAds Config", DebugAdSources.rewardAdLabels, DebugAdSources.rewardAdChecked, DebugAdSources.rewardAdCodes);
            } else if ("Interstitial Show Position".equals(title)) {
                int showPos = PrefUtil.getInt(DebugAdActivity.this, "interstitial_show_pos", 0);
                // Cycles through 0 to 13 and wraps, so 13 becomes 0. The list is then rebuilt to
                // show the new value.
                PrefUtil.putInt(DebugAdActivity.this, "interstitial_show_pos", (showPos + 1) % 14);
                rebuildItems();
            }
        }
    };

    private void closeDebug() {
        // 关闭debug页面的时候，重新初始化sdk
        initAdSdk();
        finish();
    }

    /**
     * Joins the labels whose flag is set, separated by commas, and trims the final comma. Labels
     * {A,B,C} with flags {true,false,true} give "A,C". The enabled array must be at least as long
     * as all, or it throws ArrayIndexOutOfBoundsException.
     */
    private String joinEnabled(String[] all, boolean[] enabled) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < all.length; i++) {
            if (enabled[i]) {
                sb.append(all[i]);
                sb.append(",");
            }
        }
        if (sb.length() >= 1) {
            if (sb.charAt(sb.length() - 1) == ',') {
                sb.deleteCharAt(sb.length() - 1);
            }
        }
        return sb.toString();
    }

    /**
     * Only ever sets flags to true and never clears them. Matching is by substring, so a string
     * containing "a-n" also passes the "a-" check. Flag positions differ per array: the "vk" flag
     * sits at index 3 in cardAdChecked and rewardAdChecked but at index 2 in bannerAdChecked and
     * fullAdChecked. If a string is null or an array is too short, the exception is caught and any
     * flags set before it remain.
     */
    private void applyDebugFlags() {
        try {
            if (DebugAdSources.cardAdConfig.contains("a-")) {
                DebugAdSources.cardAdChecked[0] = true;
            }
            if (DebugAdSources.cardAdConfig.contains("f-")) {
                DebugAdSources.cardAdChecked[1] = true;
            }
            if (DebugAdSources.cardAdConfig.contains("vk")) {
                DebugAdSources.cardAdChecked[3] = true;
            }

            if (DebugAdSources.bannerAdConfig.contains("a-n")) {
                DebugAdSources.bannerAdChecked[0] = true;
            }
            if (DebugAdSources.bannerAdConfig.contains("a-b")) {
                DebugAdSources.bannerAdChecked[3] = true;
            }

            if (DebugAdSources.bannerAdConfig.contains("f-n")) {
                DebugAdSources.bannerAdChecked[1] = true;
            }
            if (DebugAdSources.bannerAdConfig.contains("f-b")) {
                DebugAdSources.bannerAdChecked[4] = true;
            }

            if (DebugAdSources.bannerAdConfig.contains("vk")) {
                DebugAdSources.bannerAdChecked[2] = true;
            }

            if (DebugAdSources.fullAdConfig.contains("a-")) {
                DebugAdSources.fullAdChecked[0] = true;
            }
            if (DebugAdSources.fullAdConfig.contains("f-")) {
                DebugAdSources.fullAdChecked[1] = true;
            }
            if (DebugAdSources.fullAdConfig.contains("vk")) {
                DebugAdSources.fullAdChecked[2] = true;
            }


            if (DebugAdSources.rewardAdConfig.contains("a-")) {
                DebugAdSources.rewardAdChecked[0] = true;
            }

            if (DebugAdSources.rewardAdConfig.contains("f-")) {
                DebugAdSources.rewardAdChecked[1] = true;
            }

            if (DebugAdSources.rewardAdConfig.contains("vk")) {
                DebugAdSources.rewardAdChecked[3] = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the five rows in the fixed order that the click listener expects, reading the
     * current static flags and preferences each time. adapter must already be set by y(), or the
     * final call throws NullPointerException.
     */
    private void rebuildItems() {
        items.clear();
        AdConfigItem item = new AdConfigItem();
        item.setType(0);
        item.setTitle("CardAds Config");
        item.setContent(joinEnabled(DebugAdSources.cardAdLabels, DebugAdSources.cardAdChecked));
        items.add(item);

        item = new AdConfigItem();
        item.setType(0);
        item.setTitle("BannerAds Config");
        item.setContent(joinEnabled(DebugAdSources.bannerAdLabels, DebugAdSources.bannerAdChecked));
        items.add(item);

        item = new AdConfigItem();
        item.setType(0);
        item.setTitle("FullAds Config");
        item.setContent(joinEnabled(DebugAdSources.fullAdLabels, DebugAdSources.fullAdChecked));
        items.add(item);

        item = new AdConfigItem();
        item.setType(0);
        item.setTitle("RewardAds Config");
        item.setContent(joinEnabled(DebugAdSources.rewardAdLabels, DebugAdSources.rewardAdChecked));
        items.add(item);

        item = new AdConfigItem();
        item.setType(0);
        item.setTitle("Interstitial Show Position");
        item.setContent("" + PrefUtil.getInt(this, "interstitial_show_pos", 0));
        items.add(item);

        adapter.notifyDataSetChanged();
    }

    /**
     * Both exceptions are caught and printed, so a failure here leaves the holder partly updated
     * and the screen still closes.
     */
    private void initAdSdk() {
        try {
            PaymentClientHolder.Holder holder = PaymentClientHolder.HOLDER;
            holder.get().setIabClient(IabClientFactory.getInstance().create(this));
            holder.get().setIabHelper(IabHelperFactory.getInstance().create(this, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * bckeys is the array the dialog shows as checked, and it is changed in place, so each toggle
     * lasts in DebugAdSources after the dialog closes. keys are the visible labels and values are
     * the codes written to config. bckeys must be at least as long as values.
     */
    private void showMultiChoiceDialog(String title, String[] keys, boolean[] bckeys, String[] values) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMultiChoiceItems(keys, bckeys, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                bckeys[which] = isChecked;
                // Builds a bracketed, comma-separated list of the checked codes. Codes {x,y} with
                // only y checked give "[y]", and nothing checked gives "[]".
                StringBuilder sb = new StringBuilder();
                sb.append("[");
                for (int i = 0; i < values.length; i++) {
                    if (bckeys[i]) {
                        sb.append(values[i]);
                        sb.append(",");
                    }
                }
                if (sb.length() >= 1) {
                    if (sb.charAt(sb.length() - 1) == ',') {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                }
                sb.append("]");

                // A title with no matching case leaves the config strings alone, but it is still
                // saved to preferences below.
                switch (title) {
                    case "CardAds Config":
                        DebugAdSources.cardAdConfig = sb.toString();
                        break;
                    case "BannerAds Config":
                        DebugAdSources.bannerAdConfig = sb.toString();
                        break;
                    case "FullAds Config":
                        DebugAdSources.fullAdConfig = sb.toString();
                        // Destroys and reloads full-screen ads so that the new config applies
                        // without a restart.
                        FullAdsManager.getInstance().destroy(DebugAdActivity.this);
                        FullAdsManager.getInstance().load(DebugAdActivity.this);
                        break;
                    case "RewardAds Config":
                        DebugAdSources.rewardAdConfig = sb.toString();
                        break;
                }

                rebuildItems();
                // The preference key is the dialog title itself, such as "FullAds Config".
                PrefUtil.putString(DebugAdActivity.this, title, sb.toString());
            }
        });

        builder.show();
    }

    @Override
    public void A() {
        getSupportActionBar().setTitle("Debug Ads");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The method does not return true here, so the default back handling still runs after
            // closeDebug.
            closeDebug();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            closeDebug();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the rows whenever the screen returns to the front, so the displayed values
        // match the static state and preferences.
        rebuildItems();
    }

    @Override
    public int t() {
        return R.layout.activity_debug;
    }

    @Override
    public String u() {
        return "DebugAdActivity";
    }

    @Override
    public void s() {
        listView = (ListView) findViewById(R.id.lv_ads_seting);
    }

    @Override
    public void y() {
        // Runs before the adapter is attached, so the first rebuildItems shows flags that match
        // the config strings.
        applyDebugFlags();

        adapter = new AdConfigAdapter(this, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
    }
}
