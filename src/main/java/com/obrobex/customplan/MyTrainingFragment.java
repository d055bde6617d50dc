/*
 * Lists the user's saved custom trainings and opens a chosen one on its action intro screen.
 * onCreateView binds the views and builds the adapter over the list read from ActionTimeStore.
 * onResume re-reads that list and switches between the empty-state add panel and the bottom add
 * button. A tapped row reaches openTrainingAction, which passes the training and its actions to
 * MyTrainingActionIntroActivity through that activity's static fields.
 */
package com.obrobex.customplan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrobex.customplan.model.MyTrainingVo;
import com.obrobex.customplan.utils.ActionTimeStore;
import com.obrobex.customplan.utils.DensityUtils;
import com.obrobex.firebase_analytics.EventSender;

import java.util.ArrayList;
import java.util.List;

import unnamed.TrainingAdapter;
import unnamed.TrainingItemListener;

public class MyTrainingFragment extends BaseFragment implements TrainingItemListener.OnItemClickListener{

    private RecyclerView recyclerView;
    private LinearLayout addLayout;
    private ImageButton addButton, addButtonBottom;
    /**
     * loadTrainings replaces this whole list, which is why refreshList hands the new list to the
     * adapter with setData.
     */
    private List<MyTrainingVo> trainings = new ArrayList<>();
    private TrainingAdapter adapter;

    /**
     * An out-of-range index is caught and treated like a missing row, and a row with an empty name
     * or action file name is ignored. The actions are read back by file name. A null result counts
     * as bad data, so the list is reloaded instead of opening the screen.
     */
    private void openTrainingAction(int index) {
        if(!isAdded()) {
            return;
        }
        MyTrainingVo training = null;
        try {
            training = trainings.get(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (training == null) {
            return;
        }
        if(TextUtils.isEmpty(training.trainingActionSpFileName) || TextUtils.isEmpty(training.name)){
            return;
        }
        MyTrainingActionIntroActivity.actionList = ActionTimeStore.getActions(getActivity(), training.trainingActionSpFileName);

        if(MyTrainingActionIntroActivity.actionList == null){//数据有误
            refreshList();
            return;
        }

        // Only the file name and name are copied into a fresh object. Both static fields are set
        // before startActivity, since the intent carries only the go_start flag.
        MyTrainingActionIntroActivity.training = new MyTrainingVo();
        MyTrainingActionIntroActivity.training.trainingActionSpFileName = training.trainingActionSpFileName;
        MyTrainingActionIntroActivity.training.name = training.name;

        Intent intent = new Intent(getActivity(), MyTrainingActionIntroActivity.class);
        //从我的训练列表中打开
        intent.putExtra("go_start", 3);
        startActivity(intent);
    }

    public static MyTrainingFragment newInstance() {
        MyTrainingFragment fragment = new MyTrainingFragment();
        return fragment;
    }

    /**
     * Logs the add-training event, then opens CPAllExerciseActivity.
     */
    final void openExerciseList() {
        if (!isAdded()) {
            return;
        }
        EventSender.send(getActivity(), "mytraining", "add_newtraining");
        Intent intent = new Intent(getActivity(), CPAllExerciseActivity.class);
        startActivity(intent);
    }

    /**
     * When the fragment is detached, the previous list is kept unchanged.
     */
    private void loadTrainings(){
        if(!isAdded()) {
            return;
        }
        trainings = ActionTimeStore.getTrainings(getActivity());
    }

    private void refreshList(){
        loadTrainings();
        if (adapter != null) {
            adapter.setData(trainings);
        }
        updateEmptyState();
    }

    /**
     * An empty list shows the add panel and hides the bottom button. A non-empty list, and also a
     * null one, does the reverse.
     */
    private void updateEmptyState(){
        if(trainings != null && trainings.size() == 0){
            addLayout.setVisibility(View.VISIBLE);
            addButtonBottom.setVisibility(View.GONE);
        }else{
            addLayout.setVisibility(View.GONE);
            addButtonBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(int i) {
        openTrainingAction(i);
    }

    public void bindViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.ly_actionlist);
        addLayout = rootView.findViewById(R.id.training_add_ll);
        addButton = rootView.findViewById(R.id.training_add_btn);
        addButtonBottom  = rootView.findViewById(R.id.training_add_btn_bottom);
    }

    /**
     * Changes only the local list, and an invalid index is silently ignored. The adapter and the
     * empty state are not updated here.
     */
    public void removeTraining(int index){
        try {
            trainings.remove(index);
        } catch (Exception e) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View rootView = layoutInflater.inflate(R.layout.cp_activity_mytraining, null);
        bindViews(rootView);

        setupRecyclerView();
        return rootView;
    }

    /**
     * Reloading on every resume picks up trainings added or deleted while another screen was on
     * top.
     */
    @Override
    public void onResume() {
        refreshList();
        super.onResume();
    }

    /**
     * Runs from onCreateView after bindViews, since it uses the bound RecyclerView and buttons.
     */
    public void setupRecyclerView(){
        if(!isAdded()) {
            return;
        }
        loadTrainings();
        adapter = new TrainingAdapter(this, this, trainings);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity()));
        addButton.setOnClickListener(new TrainingAddClickListener(this));
        addButtonBottom.setOnClickListener(new TrainingAddBottomClickListener(this));
    }

    /**
     * Adds 100dp of space below the last row only; with 5 rows, position 4 gets the gap and
     * positions 0-3 get none. topSpace is always 0, so no row gets a top gap.
     */
    private static class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private final int topSpace;
        private final int bottomSpace;

        public SpacesItemDecoration(Context context) {
            this.topSpace = 0;
            this.bottomSpace = DensityUtils.dpToPx(context, 100.0F);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildLayoutPosition(view);
            int bottomSpace = 0;
            if (position == parent.getAdapter().getItemCount() - 1) {
                bottomSpace = this.bottomSpace;
            }
            outRect.top = position == 0 ? this.topSpace : 0;
            outRect.left = 0;
            outRect.right = 0;
            outRect.bottom = bottomSpace;
        }
    }
}
