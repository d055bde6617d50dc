/*
 * Shows one exercise that is either being added or being edited from
 * MyTrainingActionIntroActivity.actionList, with add and minus buttons to change its count or
 * duration and a start button labelled Add or Save. initData chooses the mode: a valid "position"
 * extra clones a list entry (save mode); otherwise an "id" extra starts a new entry (add mode),
 * seeded from the last stored time. The exercise unit sets defaultTime, timeStep and minTime,
 * which increaseTime, decreaseTime and updateTimeText then share through actionVo.time. Back
 * restores the time captured at load before closing, and the frame animator follows pause and
 * resume.
 */
package com.obrobex.customplan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.data.ExerciseVo;
import com.obrobex.customplan.model.CPActionFrames;
import com.obrobex.customplan.model.MyTrainingActionVo;
import com.obrobex.customplan.utils.ActionTimeStore;
import utils.DensityUtils;
import com.obrobex.customplan.utils.ExerciseDataLoader;
import com.obrobex.customplan.utils.FrameAnimator;
import com.obrobex.customplan.view.CPLongClickButton;
import com.obrobex.userdefineplan.CPAllExerciseActivity;
import renrenex.heightincreaseexercise.tallerexercise.utils.TimeFormatUtil;

import java.util.HashMap;
import java.util.Map;

public class MyTrainingDetailsActivity extends CPToolbarActivity {


    public static CPAllExerciseActivity allExerciseActivity;



    private LinearLayout editLayout;

    private ImageView backButton;
    private TextView timeCountText;
    private ImageView actionImage;
    private TextView actionNameText;
    private LinearLayout watchVideoLayout;
    private TextView introduceText;
    private TextView numText;
    private CPLongClickButton minusButton;
    private CPLongClickButton addButton;
    private LinearLayout startLayout;
    private TextView startText;
    private FrameLayout nativeAdLayout;
    private TextView eachSideText;
    private TextView videoText;
    private FrameAnimator actionAnimator;

    /**
     * Working copy: a clone of a list entry in save mode, a new object in add mode.
     */
    MyTrainingActionVo actionVo;
    ExerciseVo exerciseVo;
    Map<Integer, ExerciseVo> exerciseCache;
    /**
     * Exercise data by id, loaded in initData and dropped in onDestroy; createActionVo reads names
     * from it.
     */
    private Map<Integer, ExerciseVo> actionCache;

    private boolean enableEdit;



    /**
     * mode chooses the start button label and how initData seeds the time.
     */
    int modeAdd = 1;
    int modeSave = 2;
    int mode = modeAdd;



    /**
     * initData overwrites this by unit: 20 for timed exercises, 10 for reps, 5 for alternating
     * reps. In save mode it becomes the loaded time, so timeCountText stays hidden until the value
     * changes.
     */
    int defaultTime = 10;

    /**
     * initData sets this from the unit: 10 for timed exercises, 1 for reps.
     */
    private int minTime = 1;

    /**
     * initData sets this from the unit: 5 for timed exercises, 1 for reps.
     */
    private int timeStep = 5;

    /**
     * The time at the end of initData, which cancelAndFinish restores; cancelAndFinish ignores the
     * initial -1.
     */
    int originalTime = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bindViews();
        initData();


    }


    private void updateTimeCountVisibility() {
        if (timeCountText != null && actionVo != null) {
            // timeCountText shows only while the time differs from defaultTime.
            if (defaultTime == actionVo.time) {
                timeCountText.setVisibility(View.GONE);
            } else {
                timeCountText.setVisibility(View.VISIBLE);
            }
        }
    }


    final void updateTimeText() {
        if (numText != null && exerciseVo != null) {
            // Timed values go through TimeFormatUtil and counts are shown as plain numbers;
            // without exerciseVo nothing is updated.
            if ("s".equals(exerciseVo.unit)) {
                numText.setText("" + TimeFormatUtil.format(actionVo.time));
            } else {
                numText.setText("" + actionVo.time);
            }
            updateTimeCountVisibility();
        }
    }

    final MyTrainingActionVo createActionVo(int actionId) {
        try {
            // Time and unit are copied from the current actionVo; frames and name are looked up by
            // the given id.
            MyTrainingActionVo actionIntroVo = new MyTrainingActionVo();
            actionIntroVo.actionId = actionId;
            actionIntroVo.time = actionVo.time;
            actionIntroVo.unit = actionVo.unit;

            CPActionFrames actionFrames = ExerciseDataLoader.getActionFrames(this, actionId);
            actionIntroVo.CPActionFrames = actionFrames;
            actionIntroVo.name = actionCache.get(actionId).name;
            return actionIntroVo;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }



    final void increaseTime() {
        if (actionVo != null) {
            // The clamp matters only when the time started below minTime: 3 seconds with step 5
            // and minimum 10 becomes 8, then 10.
            actionVo.time += timeStep;
            if (actionVo.time < minTime) {
                actionVo.time = minTime;
            }
            updateTimeText();
        }
    }



    final void cancelAndFinish() {
        if (exerciseVo != null) {
            if (actionVo != null) {
                // Undoes add and minus changes by putting back the time captured at the end of
                // initData.
                if (originalTime > 0) {
                    actionVo.time = originalTime;
                }
            }
        }
        finish();

    }



    final void decreaseTime() {
        if (actionVo != null) {
            // A decrease happens only above one step. For timed exercises 12 goes to 7 and is
            // clamped to 10, while 5 stays 5; for reps 1 stays 1.
            if (actionVo.time > timeStep) {
                actionVo.time -= timeStep;
                if (actionVo.time < minTime) {
                    actionVo.time = minTime;
                }
                updateTimeText();
            }
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The animator is released and the cache dropped after the base teardown; createActionVo
        // returns null from then on.
        if (actionAnimator != null) {
            actionAnimator.release();
            actionAnimator = null;
        }
        if (actionCache != null) {
            actionCache = null;
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancelAndFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (actionAnimator != null) {
            actionAnimator.setPaused(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (actionAnimator != null) {
            actionAnimator.setPaused(false);
        }
    }

    @Override
    public String getScreenName() {
        return "动作详情页面";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cp_activity_mytraining_details;
    }

    @Override
    public void initViews() {

    }

    public void bindViews() {
        editLayout = (LinearLayout) findViewById(R.id.ly_edit);
        backButton = (ImageView) findViewById(R.id.td_btn_back_pause);
        timeCountText = (TextView) findViewById(R.id.td_time_count_pause);
        actionImage = (ImageView) findViewById(R.id.iv_action_imgs_pause);
        actionNameText = (TextView) findViewById(R.id.tv_action);
        watchVideoLayout = (LinearLayout) findViewById(R.id.btn_watch_info_video);
        introduceText = (TextView) findViewById(R.id.tv_introduce);
        minusButton = (CPLongClickButton) findViewById(R.id.iv_minus);
        addButton = (CPLongClickButton) findViewById(R.id.iv_add);
        numText = (TextView) findViewById(R.id.tv_num);
        startLayout = (LinearLayout) findViewById(R.id.btn_start);
        startText = (TextView) findViewById(R.id.text_start);
        nativeAdLayout = (FrameLayout) findViewById(R.id.native_ad_layout);
        eachSideText = (TextView) findViewById(R.id.each_side_tv);
        videoText = (TextView) findViewById(R.id.text_video);
    }


    public void initData() {


        int position = getIntent().getIntExtra("position", -1);
        // The position path needs an index inside actionList; cloning leaves the list entry
        // untouched by edits made here.
        if (position >= 0 && MyTrainingActionIntroActivity.actionList != null && MyTrainingActionIntroActivity.actionList.size() > position) {
            try {
                actionVo = (MyTrainingActionVo) MyTrainingActionIntroActivity.actionList.get(position).clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            mode = modeSave;
        } else {
            int id = getIntent().getIntExtra("id", -1);
            if (id < 0) {
                finish();
            }

            actionVo = new MyTrainingActionVo();
            actionVo.actionId = id;
            mode = modeAdd;
        }

        actionCache = ExerciseDataLoader.getExerciseMap(this);
        exerciseVo = actionCache.get(actionVo.actionId);


        if (exerciseVo != null) {
            actionVo.unit = exerciseVo.unit;
            // Timed exercises use step 5 and minimum 10; rep exercises use step 1 and minimum 1.
            if ("s".equals(actionVo.unit)) {
                defaultTime = 20;
                timeStep = 5;
                minTime = 10;
            } else {
                defaultTime = 10;
                if (exerciseVo.alternation) {
                    defaultTime = 5;
                }
                timeStep = 1;
                minTime = 1;
            }

            // 获取用户上一次编辑的次数或时间
            if (mode == modeAdd) {

                actionVo.time = defaultTime;

                HashMap<Integer, Integer> timeMap = ActionTimeStore.getAll(this);

                // In add mode, a time saved in ActionTimeStore for this id replaces the default.
                if (timeMap.containsKey(actionVo.actionId)) {

                    actionVo.time = timeMap.get(actionVo.actionId);

                }
            } else if (mode == modeSave) {

                // A saved alternating rep entry holds twice the per-side count, so 20 is edited as
                // 10.
                if (!"s".equals(actionVo.unit) && exerciseVo.alternation) {
                    actionVo.time = actionVo.time / 2;
                }
            }

            actionVo.name = exerciseVo.name;
            actionNameText.setText(actionVo.name);

            if (!"s".equals(actionVo.unit) && exerciseVo.alternation) {
                eachSideText.setVisibility(View.VISIBLE);
            } else {
                eachSideText.setVisibility(View.GONE);
            }

            introduceText.setText(exerciseVo.introduce);
        }

        // Captured after seeding and halving, so cancelling restores the per-side value.
        originalTime = actionVo.time;

        updateTimeText();

        if (mode == modeSave) {
            // In save mode the loaded time becomes the default, which keeps timeCountText hidden
            // until the user changes the value.
            timeCountText.setVisibility(View.GONE);
            defaultTime = actionVo.time;
        }

        timeCountText.setOnClickListener(new TimeCountClickListener(this));

        addButton.setOnClickListener(new AddClickListener(this));
        minusButton.setOnClickListener(new MinusClickListener(this));
        minusButton.setRepeatListener(new MinusRepeatListener(this), 100L);
        addButton.setRepeatListener(new AddRepeatListener(this), 100L);
        // The watch-video row appears only when the URL is non-empty.
        if (exerciseVo != null && !TextUtils.isEmpty(exerciseVo.videoUrl)) {
            watchVideoLayout.setVisibility(View.VISIBLE);
            watchVideoLayout.setOnClickListener(new WatchVideoClickListener(this));
        } else {
            watchVideoLayout.setVisibility(View.GONE);
        }

        if (mode == modeAdd) {
            startText.setText(R.string.cp_add);
        } else if (mode == modeSave) {
            startText.setText(R.string.cp_save);
        }

        actionVo.CPActionFrames = ExerciseDataLoader.getActionFrames(this, actionVo.actionId);

        // The animator is built only when frames exist and none has been created yet.
        if (actionVo.CPActionFrames != null && actionAnimator == null) {
            actionAnimator = new FrameAnimator(this, actionImage, DensityUtils.dpToPx(this, 276.0F), DensityUtils.dpToPx(this, 242.0F), "readyBig");
            actionAnimator.setFrames(actionVo.CPActionFrames);
            actionAnimator.start();
        }

        videoText.getPaint().setUnderlineText(true);

        backButton.setOnClickListener(new BackClickListener(this));
        startLayout.setOnClickListener(new StartClickListener(this));

        // enable_edit defaults to true; false hides the edit row, the start button and the
        // each-side text, leaving a read-only view.
        enableEdit = getIntent().getBooleanExtra("enable_edit", true);
        if (!enableEdit) {
            editLayout.setVisibility(View.GONE);
            startLayout.setVisibility(View.GONE);
            eachSideText.setVisibility(View.GONE);
        }
    }

}
