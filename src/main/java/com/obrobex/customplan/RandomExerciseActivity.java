/*
 * Offers two randomly generated workouts, beginner and advanced, and opens the chosen one in
 * MyTrainingActionIntroActivity. A tap on either card runs startLevel. It builds a random action
 * list for that level, saves it through ActionTimeStore, and passes it with a temporary training
 * record through the intro activity's static fields. The activity listens on EventBus to show an
 * ad once one has loaded and to close on an ExitEvent, and it logs whether a level was chosen when
 * the user leaves.
 */
package com.obrobex.customplan;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.obrobex.customplan.model.MyTrainingActionVo;
import com.obrobex.customplan.model.MyTrainingVo;
import com.obrobex.customplan.utils.ActionTimeStore;
import com.obrobex.customplan.utils.ExerciseUtils;
import com.obrobex.firebase_analytics.EventLogger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdLoadedEvent;
import unnamed.AdManager;
import unnamed.ExitEvent;

/**
 * 随机运动
 */
public class RandomExerciseActivity extends CPToolbarActivity implements View.OnClickListener {


    private boolean hasClickedLevel = false;// 用于统计是否点击level

    private List<MyTrainingActionVo> loadActions(int level){
        ArrayList<MyTrainingActionVo> list = ExerciseUtils.getRandomActions(this, level);
        ActionTimeStore.saveActions(this, list, level);
        return list;
    }

    /**
     * Level 0 maps to the beginner name and the file name tmp_10000, and level 1 maps to the
     * advanced name and tmp_9999. Any other level leaves both empty. A null action list stops
     * here, before the static training is replaced or the screen starts.
     */
    private void startLevel(int level) {
        String name = "";
        if (level == 0) {
            name = getString(R.string.cp_beginner_text);
        } else if (level == 1) {
            name = getString(R.string.cp_advanced_text);
        }
        MyTrainingActionIntroActivity.actionList = loadActions(level);
        if(MyTrainingActionIntroActivity.actionList == null){
            return;
        }

        String fileName = "";
        if (level == 0) {
            fileName = "tmp_10000";
        } else if (level == 1) {
            fileName = "tmp_9999";
        }
        MyTrainingActionIntroActivity.training = new MyTrainingVo();
        MyTrainingActionIntroActivity.training.trainingActionSpFileName = fileName;
        MyTrainingActionIntroActivity.training.name = name;

        Intent intent = new Intent(this, MyTrainingActionIntroActivity.class);
        // 4 marks a start from this screen, where the training list uses 3.
        intent.putExtra("go_start", 4);
        startActivity(intent);
    }

    private LinearLayout adLayout;
    private CardView level1Card;
    private CardView level2Card;
    private TextView level1Desc;
    private TextView level2Desc;
    private CardView adContainer;
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.card_level1) {
            startLevel(0);
            EventLogger.log(this, "点击随机运动初级");
            hasClickedLevel = true;
        } else if (id == R.id.card_level2) {
            startLevel(1);
            EventLogger.log(this, "点击随机运动高级");
            hasClickedLevel = true;
        }
    }

    /**
     * initViews2 must run before setupViews, which uses the cards and description views that
     * initViews2 looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        initViews2();
        setupViews();

    }

    /**
     * Unregistering here balances the register call in onCreate, so EventBus keeps no reference to
     * a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        AdManager.getInstance().destroyAd(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread because it changes view visibility. It reveals the ad container,
     * then asks AdManager to place the ad in adLayout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AdLoadedEvent event) {
        if (adContainer != null) {
            adContainer.setVisibility(View.VISIBLE);
        }
        AdManager.getInstance().showAd(this, adLayout);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExitEvent event) {
        finish();
    }

    /**
     * Only logs the exit; super still handles the back press.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventLogger.logWithLabel(this, "随机运动界面", "退出-" + "是否点击level=" + hasClickedLevel);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The up arrow logs the exit and finishes the activity, then still passes the item to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            EventLogger.logWithLabel(this, "随机运动界面", "退出-" + "是否点击level=" + hasClickedLevel);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }



    @Override
    protected int getLayoutResId() {
        return R.layout.cp_layout_random_exercise;
    }

    @Override
    protected void initViews() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.cp_random_workout));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

    }

    public void initViews2() {
        adLayout = findViewById(R.id.ly_ad);
        level1Card = findViewById(R.id.card_level1);
        level2Card = findViewById(R.id.card_level2);
        level1Desc = findViewById(R.id.tv_des_1);
        level2Desc = findViewById(R.id.tv_des_2);
        adContainer = findViewById(R.id.ly_ad_container);
    }

    /**
     * Logs entry, requests an ad, wires both cards to onClick, and shows each level's length
     * range: 3-7 minutes for beginner and 8-15 for advanced.
     */
    public void setupViews() {
        EventLogger.logWithLabel(this, "随机运动界面", "进入");
        AdManager.getInstance().loadAd(this);
        level1Card.setOnClickListener(this);
        level2Card.setOnClickListener(this);
        level1Desc.setText("3-7 " + getString(R.string.cp_mins));
        level2Desc.setText("8-15 " + getString(R.string.cp_mins));

    }
}
