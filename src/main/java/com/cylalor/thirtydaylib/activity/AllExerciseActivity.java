/*
 * Lists every exercise, sorted by id, in a ListView with an empty view. The static exerciseList it
 * shows is the same list that ActionPreviewActivity reads. loadExercises flattens the map from
 * ExerciseMapLoader and orders it with sortById. initData starts a LoadExercisesRunnable on a new
 * thread, then wires the adapter and item clicks at once over whatever exerciseList holds at that
 * moment.
 */
package com.cylalor.thirtydaylib.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.core.data.ExerciseVo;
import com.cylalor.thirtydaylib.R;
import com.cylalor.thirtydaylib.base.BaseActivity;
import com.cylalor.thirtydaylib.data.ExerciseMapLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import unnamed.BaseListAdapter;

public class AllExerciseActivity extends BaseActivity {
    public static ArrayList<ExerciseVo> exerciseList = new ArrayList<>();
    Handler handler = new ListHandler(this);
    private ListView listView;
    private BaseListAdapter<ExerciseVo> adapter;
    private LinearLayout emptyView;

    public static ArrayList<ExerciseVo> loadExercises(Context context) {
        Map<Integer, ExerciseVo> actionVoHashMap = ExerciseMapLoader.load(context);
        ArrayList<ExerciseVo> exerciseList = new ArrayList<>();

        // The map's iteration order is not relied on; sortById fixes the order afterwards.
        Set<Integer> keys = actionVoHashMap.keySet();
        for (Integer key : keys) {
            exerciseList.add(actionVoHashMap.get(key));
        }
        return AllExerciseActivity.sortById(exerciseList);
    }

    /**
     * Sorts by collecting ids in an int array, sorting the array and mapping each id back to its
     * exercise. Example: ids 7, 3, 5 give 3, 5, 7. A null entry leaves its slot at 0, so the
     * result gets the map's value for id 0, which is null when no exercise has that id. Two
     * entries with one id keep only the later one, and it is listed twice.
     */
    private static ArrayList<ExerciseVo> sortById(ArrayList<ExerciseVo> list) {
        ArrayList<ExerciseVo> result = new ArrayList<>();
        HashMap<Integer, ExerciseVo> map = new HashMap<>();
        int[] keyArray = new int[list.size()];
        for (int key = 0; key < list.size(); key++) {
            ExerciseVo vo = list.get(key);
            if (vo != null) {
                map.put(vo.id, vo);
                keyArray[key] = vo.id;
            }
        }
        Arrays.sort(keyArray);
        for (int i : keyArray) {
            result.add(map.get(i));
        }
        return result;
    }

    final void setupList() {
        this.adapter = new ExerciseListAdapter(this, this, exerciseList,
                R.layout.layout_item_list);
        this.listView.setEmptyView(emptyView);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new ItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        this.listView = findViewById(R.id.list_view);
        this.emptyView = findViewById(R.id.empty_layout);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_list;
    }

    @Override
    public String getPageName() {
        return "AllExerciseActivity";
    }

    @Override
    public void initData() {
        new Thread(new LoadExercisesRunnable(this)).start();
        setupList();
    }

    @Override
    public void setupActionBar() {
    }
}
