package renrenex.heightincreaseexercise.tallerexercise.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.cylalor.thirtydaylib.base.BaseActivity;
import com.cylalor.thirtydaylib.utils.f;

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
     * Dispatch is by title text, which must match the titles set in rebuildItems and the cases in
     * showMultiChoiceDialog.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            String title = ((AdConfigItem) items.get(position)).getTitle();

            if ("CardAds Config".equals(title)) {
                showMultiChoiceDialog("CardAds Config", f.a_4, f.j, f.b);
            } else if ("BannerAds Config".equals(title)) {
                showMultiChoiceDialog("BannerAds Config", f.c, f.l, f.d);
            } else if ("FullAds Config".equals(title)) {
                showMultiChoiceDialog("FullAds Config", f.e_3, f.n, f.f);
            } else if ("RewardAds Config".equals(title)) {
                showMultiChoiceDialog("RewardAds Config", f.g, f.p, f.h);
            } else if ("Interstitial Show Position".equals(title)) {
                int showPos = PrefUtil.getInt(DebugAdActivity.this, "interstitial_show_pos", 0);
                // Cycles through 0 to 13, so 13 wraps back to 0. The list is rebuilt to show the
                // new value.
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
     * enabled must be at least as long as all. For example, all {A, B, C} with enabled {true,
     * false, true} gives "A,C". With nothing enabled the result is an empty string.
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
     * sits at index 3 in j and p but at index 2 in l and n. If a string is null or an array is too
     * short, the exception is caught and any flags set before it remain.
     */
    private void applyDebugFlags() {
        try {
            if (f.i.contains("a-")) {
                f.j[0] = true;
            }
            if (f.i.contains("f-")) {
                f.j[1] = true;
            }
            if (f.i.contains("vk")) {
                f.j[3] = true;
            }

            if (f.k.contains("a-n")) {
                f.l[0] = true;
            }
            if (f.k.contains("a-b")) {
                f.l[3] = true;
            }

            if (f.k.contains("f-n")) {
                f.l[1] = true;
            }
            if (f.k.contains("f-b")) {
                f.l[4] = true;
            }

            if (f.k.contains("vk")) {
                f.l[2] = true;
            }

            if (f.m.contains("a-")) {
                f.n[0] = true;
            }
            if (f.m.contains("f-")) {
                f.n[1] = true;
            }
            if (f.m.contains("vk")) {
                f.n[2] = true;
            }


            if (f.o.contains("a-")) {
                f.p[0] = true;
            }

            if (f.o.contains("f-")) {
                f.p[1] = true;
            }

            if (f.o.contains("vk")) {
                f.p[3] = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Titles here must stay in step with the click listener and the dialog switch. The adapter
     * must already be set in y before this runs.
     */
    private void rebuildItems() {
        items.clear();
        AdConfigItem item = new AdConfigItem();
        item.setType(0);
        item.setTitle("CardAds Config");
        item.setContent(joinEnabled(f.a_4, f.j));
        items.add(item);

        item = new AdConfigItem();
        item.setType(0);
        item.setTitle("BannerAds Config");
        item.setContent(joinEnabled(f.c, f.l));
        items.add(item);

        item = new AdConfigItem();
        item.setType(0);
        item.setTitle("FullAds Config");
        item.setContent(joinEnabled(f.e_3, f.n));
        items.add(item);

        item = new AdConfigItem();
        item.setType(0);
        item.setTitle("RewardAds Config");
        item.setContent(joinEnabled(f.g, f.p));
        items.add(item);

        item = new AdConfigItem();
        item.setType(0);
        item.setTitle("Interstitial Show Position");
        item.setContent("" + PrefUtil.getInt(this, "interstitial_show_pos", 0));
        items.add(item);

        adapter.notifyDataSetChanged();
    }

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
     * bckeys is changed in place, so ticking a box writes straight into the shared array that was
     * passed in. The string is built from values, not keys, and wrapped in brackets. For example,
     * values {x, y} with only y checked gives "[y]", and nothing checked gives "[]". values must
     * not be longer than bckeys.
     */
    private void showMultiChoiceDialog(String title, String[] keys, boolean[] bckeys, String[] values) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMultiChoiceItems(keys, bckeys, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                bckeys[which] = isChecked;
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

                switch (title) {
                    case "CardAds Config":
                        f.i = sb.toString();
                        break;
                    case "BannerAds Config":
                        f.k = sb.toString();
                        break;
                    case "FullAds Config":
                        f.m = sb.toString();
                        // Destroyed and reloaded so full-screen ads pick up the new setting at
                        // once.
                        FullAdsManager.getInstance().destroy(DebugAdActivity.this);
                        FullAdsManager.getInstance().load(DebugAdActivity.this);
                        break;
                    case "RewardAds Config":
                        f.o = sb.toString();
                        break;
                }

                rebuildItems();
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
        // Unlike the home button, back is still passed on to super after closeDebug.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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
        // Flags are derived from the stored strings before the adapter first reads them.
        applyDebugFlags();

        adapter = new AdConfigAdapter(this, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
    }
}
