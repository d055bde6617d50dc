/*
 * Shows one exercise at a time from the list that AllExerciseActivity holds statically, picked by
 * position. An ActionPlayer animates it in the banner image, beside its id and name as title, its
 * description, a video row and guide tips. initData takes the start position from the "pos" extra,
 * or from saved state after recreation, and draws the first exercise. The previous and next views
 * call previous() and next(), which move position within the list and call showExercise to redraw.
 * onDestroy clears Glide memory, recycles cached bitmaps and releases the player.
 */
package com.cylalor.thirtydaylib.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import androidx.core.data.ExerciseVo;
import com.zj.lib.guidetips.GuideTips;
import com.zj.lib.guidetips.GuideTipsManager;
import com.cylalor.thirtydaylib.R;
import com.cylalor.thirtydaylib.base.BaseActivity;
import com.cylalor.thirtydaylib.data.ExerciseRepository;
import com.cylalor.thirtydaylib.utils.ViewTextUtils;
import com.cylalor.workouthelper.widget.ActionPlayer;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ToastUtils;

public class ActionPreviewActivity extends BaseActivity {
    /**
     * Current exercise; after initData, previous or next succeed, it is the entry of exerciseList
     * at position.
     */
    ExerciseVo exercise;
    private TextView titleView;  // title
    private TextView descriptionView;  // description
    private ImageView actionImage;
    private LinearLayout videoLayout;  // video
    private ScrollView scrollView;
    private LinearLayout tipsContainer;  // tips container
    private LinearLayout previousLayout; // prev
    private LinearLayout nextLayout; // next
    private ActionPlayer actionPlayer;
    private GestureDetector gestureDetector;

    private boolean destroyed = false;
    private int count = 0;
    /**
     * True only when the activity is rebuilt from saved state, so initData keeps the saved
     * position instead of the intent extra.
     */
    private boolean restored;
    private int position = 0;
    private ArrayList<ExerciseVo> exerciseList = new ArrayList<>();
    /**
     * Bitmaps held here are recycled, and the map is emptied, in onDestroy.
     */
    private HashMap<String, Bitmap> bitmapCache = new HashMap<>();
    private int duration = 1000;

    /**
     * Steps back one item and clamps at the start. Example: position 0 becomes -1 and is reset to
     * 0. A short "No more" toast shows and the view is not redrawn.
     */
    final void previous() {
        this.position--;
        if (this.position < 0) {
            this.position = 0;
            ToastUtils.show(Toast.makeText(this, "No more", 0));
            return;
        }
        this.exercise = this.exerciseList.get(this.position);
        showExercise();
    }

    /**
     * Redraws the screen for the current exercise. The title is id, underscore, name: id 12 and
     * name Squat give 12_Squat. If the repository has no entry for the id, the method stops before
     * the video row, action bar and tips, which keep the previous exercise's state.
     */
    private void showExercise() {
        if (exercise == null) {
            return;
        }
        if (actionPlayer != null) {
            // The player is paused while its resources are swapped, then unpaused and restarted on
            // the new frames.
            this.actionPlayer.setPaused(true);
            this.actionPlayer.setActionResources(ExerciseRepository.instance.getActionResources(this.exercise.id));
            this.actionPlayer.setPaused(false);
            this.actionPlayer.play();
        }
        ViewTextUtils.setText(titleView, exercise.id + "_" + exercise.name);
        String description = exercise.introduce;
        ViewTextUtils.setText(descriptionView, description);
        ExerciseVo actionVo = ExerciseRepository.instance.getExerciseVo(this.exercise.id);
        if (actionVo == null) {
            return;
        }
        if (TextUtils.isEmpty(actionVo.videoUrl)) {
            this.videoLayout.setVisibility(View.GONE);
        } else {
            this.videoLayout.setVisibility(View.VISIBLE);
        }
        setupActionBar();
        populateTips();
    }

    private void initGestureDetector() {
        this.gestureDetector = new GestureDetector(this, new GestureListener(this));
    }

    private void populateTips() {
        // Clearing first keeps repeated calls from stacking the tips of several exercises.
        this.tipsContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (GuideTips tip : GuideTipsManager.getInstance(this).getTips(exercise.id)) {
            // Each tip gets its own row, and that row's demo button listener is bound to that tip.
            View tipView = inflater.inflate(R.layout.layout_item_guide_tips, null);
            ((TextView) tipView.findViewById(R.id.tipText)).setText(tip.getText());
            ((Button) tipView.findViewById(R.id.btn_show_demo)).setOnClickListener(new TipClickListener(this, tip));
            this.tipsContainer.addView(tipView);
        }
    }

    /**
     * Any exception is only printed. If one occurs mid-loop, clear is skipped and the remaining
     * entries stay in the map.
     */
    private synchronized void recycleBitmaps() {
        try {
            for (String key : this.bitmapCache.keySet()) {
                Bitmap bitmap = this.bitmapCache.get(key);
                if (bitmap != null)
                    bitmap.recycle();
            }
            this.bitmapCache.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Steps forward one item and clamps at the last index. Example with 5 items: position 4
     * becomes 5, which exceeds 4, so it is reset to 4. A "No more" toast shows and nothing is
     * redrawn.
     */
    final void next() {
        this.position++;
        if (this.position > this.exerciseList.size() - 1) {
            this.position = (this.exerciseList.size() - 1);
            ToastUtils.show(Toast.makeText(this, "No more", 0));
            return;
        }
        this.exercise = this.exerciseList.get(this.position);
        showExercise();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The saved position is read here and flagged with restored, so initData keeps it instead
        // of using the intent extra.
        if (savedInstanceState != null) {
            this.restored = true;
            this.position = savedInstanceState.getInt("pos");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        this.destroyed = true;
        // Glide's memory cache, the cached bitmaps and the player are all released before the
        // superclass tears the activity down.
        Glide.get(this).clearMemory();
        recycleBitmaps();
        if (this.actionPlayer != null) {
            actionPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored under the same "pos" key that the launching intent uses.
        outState.putInt("pos", this.position);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initView() {
        this.titleView = findViewById(R.id.tips_title);
        this.descriptionView = findViewById(R.id.action_description);
        this.actionImage = findViewById(R.id.banner);
        this.videoLayout = findViewById(R.id.ll_video);
        this.scrollView = findViewById(R.id.scrollView);
        this.tipsContainer = findViewById(R.id.tips_list_container);
        this.previousLayout = findViewById(R.id.previous);
        this.nextLayout = findViewById(R.id.next);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_action_preview;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void initData() {
        // The list is shared by reference with AllExerciseActivity. It must already be loaded and
        // position must be in range, or get throws IndexOutOfBoundsException.
        this.exerciseList = AllExerciseActivity.exerciseList;
        if (!this.restored) {
            this.position = getIntent().getIntExtra("pos", 0);
        }
        initGestureDetector();
        this.exercise = this.exerciseList.get(this.position);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        // The player is built directly with the first exercise's resources; later exercises reuse
        // it through showExercise.
        actionPlayer = new ActionPlayer(this, actionImage, ExerciseRepository.instance.getActionResources(this.exercise.id));
        actionPlayer.play();
        actionPlayer.setPaused(false);
        ViewTextUtils.setText(titleView, this.exercise.id + "_" + this.exercise.name);
        String description = exercise.introduce;
        ViewTextUtils.setText(descriptionView, description);
        ExerciseVo actionVo = ExerciseRepository.instance.getExerciseVo(this.exercise.id);
        if (actionVo != null) {
            if (TextUtils.isEmpty(actionVo.videoUrl)) {
                this.videoLayout.setVisibility(View.GONE);
            } else {
                this.videoLayout.setVisibility(View.VISIBLE);
            }
            setupActionBar();
            populateTips();
        }
        videoLayout.setOnClickListener(new VideoClickListener(this));
        actionImage.setOnTouchListener(new TouchListener());
        previousLayout.setOnClickListener(new PreviousClickListener(this));
        nextLayout.setOnClickListener(new NextClickListener(this));
        populateTips();
    }

    @Override
    public void setupActionBar() {
        if (exercise == null) {
            return;
        }
        String exerciseName = exercise.name;
        getSupportActionBar().setTitle(exerciseName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Passes every touch on the banner to the gesture detector and returns true, so the image
     * claims the whole gesture sequence of down, moves and up.
     */
    class TouchListener implements View.OnTouchListener {
        TouchListener() {
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            ActionPreviewActivity.this.gestureDetector.onTouchEvent(event);
            return true;
        }
    }
}
