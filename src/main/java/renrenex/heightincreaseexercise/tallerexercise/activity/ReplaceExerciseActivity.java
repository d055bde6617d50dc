/*
 * Lets the user swap one exercise in a workout for another of the same type, and closes with a
 * cancel result when they back out. initData reads the current action's id, time and type from the
 * launching intent. It then builds the candidate list from the type's action map, with a time for
 * each candidate. It shows the current action with an animated preview and removes that action
 * from the list before handing the list to the adapter. The animation player and the adapter are
 * paused, resumed and released along with the activity lifecycle.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.data.ExerciseVo;
import com.cylalor.thirtydaylib.base.BaseActivity;
import com.cylalor.thirtydaylib.data.ExerciseMapLoader;
import com.cylalor.thirtydaylib.data.ExerciseRepository;
import com.cylalor.thirtydaylib.utils.ViewTextUtils;
import com.cylalor.thirtydaylib.vo.ActionMapVo;
import com.cylalor.workouthelper.WorkoutHelper;
import androidx.lifecycle.data.vo.ActionFrames;
import androidx.lifecycle.data.vo.ActionListVo;
import com.cylalor.workouthelper.widget.ActionPlayer;

import renrenex.heightincreaseexercise.tallerexercise.R;
import renrenex.heightincreaseexercise.tallerexercise.adapter.ExerciseListAdapter;
import exercise.ExerciseInfoFragment;
import renrenex.heightincreaseexercise.tallerexercise.utils.TimeFormatUtil;

import java.util.ArrayList;

public class ReplaceExerciseActivity extends BaseActivity {
    private TextView nameText;
    private TextView timeText;
    private ImageView actionImage;
    private ListView listView;
    private LinearLayout replaceButton;

    private ActionPlayer actionPlayer;

    /**
     * Created in initData over actionList, so it sees the list only after the current action has
     * been removed.
     */
    ExerciseListAdapter adapter;
    ArrayList<ActionListVo> actionList;
    int actionId;
    int actionTime;
    /**
     * Hold the starting id and time from the intent, while actionId and actionTime keep the
     * current values.
     */
    private int originalActionId;
    private int originalActionTime;
    public int exerciseType;
    private boolean isRepMode;
    private ExerciseVo currentExercise;

    /**
     * A fresh ActionPlayer is made on every call, and it plays only when the repository has frames
     * for actionId; otherwise the image stays still and the later lifecycle callbacks still find a
     * player.
     */
    private void bindCurrentAction() {
        if (currentExercise != null) {
            nameText.setText(currentExercise.name);
            String formatText;
            // Timed exercises show a formatted duration and counted ones show a count, for example
            // "x 12"; isRepMode is set false in initData, so here the unit alone decides.
            if (TextUtils.equals(currentExercise.unit, "s") || isRepMode) {
                formatText = TimeFormatUtil.format(actionTime);
            } else {
                formatText = "x " + actionTime;
            }
            timeText.setText(formatText);

            actionPlayer = new ActionPlayer(this, actionImage,"replaceadapter");
            ActionFrames actionFrames =  ExerciseRepository.instance.getActionFrames(actionId);
            if(actionFrames!=null){
                actionPlayer.setActionFrames(actionFrames);
                actionPlayer.play();
                actionPlayer.setPaused(false);
            }
        }
    }

    /**
     * Needs currentExercise to be set first: if it is null, or the map for exerciseType is empty,
     * the list is left empty rather than null.
     */
    private void loadActionList() {
        if (actionList == null) {
            actionList = new ArrayList<>();
        }
        actionList.clear();
        ArrayList<ActionMapVo> actions = ExerciseMapLoader.load(this, exerciseType);
        if (actions == null || actions.size() <= 0) {
            return;
        }

        ExerciseVo exercise = currentExercise;
        if(exercise == null){
            return;
        }

        String unitType = exercise.unit;

        for (ActionMapVo actionMapVo : actions) {
            if (actionMapVo == null) {
                continue;
            }

            // Map entries with no matching exercise in the repository are skipped, so the list can
            // be shorter than the map.
            ExerciseVo actionExercise = ExerciseRepository.instance.getExercise(actionMapVo.actionId);
            if (actionExercise == null) {
                continue;
            }

            ActionListVo vo = new ActionListVo();
            vo.actionId = actionMapVo.actionId;
            // Same unit keeps the current time; otherwise timed actions get 30 and
            // counted actions the middle of their range, limited to 10..30.
            int time;
            // True only when exactly one of the two units is "s", meaning the units differ.
            if ((TextUtils.equals(unitType, "s") || TextUtils.equals(actionExercise.unit, "s"))
                    && !(TextUtils.equals(unitType, "s") && TextUtils.equals(actionExercise.unit, "s"))) {
                if (!TextUtils.equals(actionExercise.unit, "s")) {
                    // For example, startTime 8 and endTime 20 give 8 + 6 = 14, and a range of 2 to
                    // 10 gives 6, which is raised to 10.
                    time = actionMapVo.startTime +
                            (actionMapVo.endTime - actionMapVo.startTime) / 2;
                    if (time < 10) {
                        time = 10;
                    }
                    if (time > 30) {
                        time = 30;
                    }
                } else {
                    time = 30;
                }
            } else {
                time = actionTime;
            }
            vo.time = time;
            vo.unit = actionExercise.unit;
            actionList.add(vo);
        }
    }

    final void showExerciseInfoDialog(ArrayList<ActionListVo> actionList,int position) {
        ExerciseInfoFragment dialog = ExerciseInfoFragment.Factory.newInstance(new ArrayList<>(WorkoutHelper.getInstance().buildWorkoutVo(this,0L, this.actionList).getDataList()),position,  ViewTextUtils.getDisplayMode(this), 1, true);
        dialog.show(getSupportFragmentManager(),android.R.id.content, "DialogExerciseInfo");
    }

    private void cancelAndFinish() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Removes only the first entry whose id equals actionId, so the current action is not offered
     * as its own replacement; nothing happens if it is absent.
     */
    private void removeCurrentAction() {
        int index = -1;
        for (int i = 0; i < actionList.size(); i++) {
            ActionListVo actionListVo = actionList.get(i);
            if (actionListVo == null) {
                continue;
            }

            if (actionListVo.actionId == actionId) {
                index = i;
                break;
            }
        }

        if (index != -1) {
            actionList.remove(index);
        }
    }

    /**
     * The adapter and player are released before super so their resources end with the activity;
     * the player is nulled so onResume cannot restart it.
     */
    @Override
    protected void onDestroy() {
        if (adapter != null) {
            adapter.release();
        }
        if(actionPlayer != null){
            actionPlayer.release();
            actionPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Back finishes with RESULT_CANCELED, so the caller receives no replacement.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancelAndFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            cancelAndFinish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.pause();
        }
        if(actionPlayer != null){
            actionPlayer.setPaused(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.resume();
        }

        if(actionPlayer != null){
            actionPlayer.play();
            actionPlayer.setPaused(false);
        }
    }

    @Override
    public String getPageName() {
        return "ReplaceExerciseActivity";
    }

    @Override
    public void initViews() {
        listView = findViewById(R.id.listview);
        nameText = findViewById(R.id.name_text);
        timeText = findViewById(R.id.time_text);
        actionImage = findViewById(R.id.action_image);
        replaceButton = findViewById(R.id.replace);
    }

    @Override
    public int getLayoutId() {
        return (R.layout.activity_replace_exercise);
    }

    @Override
    public void initData() {
        // Both pairs start equal; a missing extra gives 0.
        originalActionId = actionId = getIntent().getIntExtra("curr_action_id", 0);
        originalActionTime = actionTime = getIntent().getIntExtra("curr_action_time", 0);
        exerciseType = getIntent().getIntExtra("type", 0);
        isRepMode = false;

        // Must run before loadActionList and bindCurrentAction, which both read currentExercise.
        currentExercise = ExerciseRepository.instance.getExercise(actionId);
        loadActionList();
        bindCurrentAction();
        // Runs after loading and binding, so the adapter only gets the other candidates.
        removeCurrentAction();
        adapter = new ExerciseListAdapter(this, actionList, isRepMode);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ExerciseItemClickListener(this));
        replaceButton.setOnClickListener(new ReplaceButtonClickListener(this));
    }

    @Override
    public void initActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.action_list);
        }
    }
}
