/*
 * Listeners that MyTrainingDetailsActivity's controls use. Each one holds the activity and calls
 * into its fields and methods, so they all share its actionVo, exerciseVo and mode. Taps and held
 * repeats on plus and minus both go through increaseTime and decreaseTime, so holding a button
 * steps the value the same way repeated taps do. The start listener ends the flow: it records the
 * time, writes the edited action into MyTrainingActionIntroActivity's static list and, when a
 * training is set there, stores that list in the training's file before finishing with RESULT_OK.
 */
package com.obrobex.customplan;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obrobex.customplan.model.MyTrainingActionVo;
import com.obrobex.customplan.utils.ActionTimeStore;
import com.obrobex.customplan.view.CPLongClickButton;

import java.util.List;

/** The click and hold listeners of MyTrainingDetailsActivity. */
class TimeCountClickListener implements View.OnClickListener {
    private final MyTrainingDetailsActivity activity;

    TimeCountClickListener(MyTrainingDetailsActivity activity) {
        this.activity = activity;
    }

    /** The time-count text shows an edited value; tapping it puts the starting value back. */
    @Override
    public void onClick(View v) {
        activity.actionVo.time = activity.defaultTime;
        activity.updateTimeText();
    }
}

class AddClickListener implements View.OnClickListener {
    private final MyTrainingDetailsActivity activity;

    AddClickListener(MyTrainingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.increaseTime();
    }
}

class MinusClickListener implements View.OnClickListener {
    private final MyTrainingDetailsActivity activity;

    MinusClickListener(MyTrainingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.decreaseTime();
    }
}

class AddRepeatListener implements CPLongClickButton.RepeatListener {
    private final MyTrainingDetailsActivity activity;

    AddRepeatListener(MyTrainingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRepeat() {
        activity.increaseTime();
    }
}

class MinusRepeatListener implements CPLongClickButton.RepeatListener {
    private final MyTrainingDetailsActivity activity;

    MinusRepeatListener(MyTrainingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRepeat() {
        activity.decreaseTime();
    }
}

class WatchVideoClickListener implements View.OnClickListener {
    private final MyTrainingDetailsActivity activity;

    WatchVideoClickListener(MyTrainingDetailsActivity activity) {
        this.activity = activity;
    }

    /** Opens the exercise's video in the app that handles its address. */
    @Override
    public void onClick(View v) {
        // If the viewer can't be started, for example because no app handles the address or the
        // address is null, the failure is printed and otherwise ignored, and the screen stays
        // open.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.exerciseVo.videoUrl)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

class BackClickListener implements View.OnClickListener {
    private final MyTrainingDetailsActivity activity;

    BackClickListener(MyTrainingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cancelAndFinish();
    }
}

class StartClickListener implements View.OnClickListener {
    private final MyTrainingDetailsActivity activity;

    StartClickListener(MyTrainingDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Add appends the exercise to the training's list, Save puts the edited copy back at its
     * position; alternating rep exercises are stored for both sides. The time is kept as this
     * action's last used one.
     */
    @Override
    public void onClick(View v) {
        MyTrainingActionVo vo = activity.actionVo;
        // The last-used time is stored before any doubling, so it keeps the per-side value. For
        // example, 10 reps on an alternating exercise is remembered as 10 while the list gets 20.
        ActionTimeStore.putTime(activity, vo.actionId, vo.time);
        // Doubling applies only to alternating exercises whose unit is not "s"; a timed exercise
        // keeps its seconds as entered.
        if (!"s".equals(vo.unit) && activity.exerciseVo != null && activity.exerciseVo.alternation) {
            vo.time = vo.time * 2;
        }
        // When no list was handed over, only the last-used time is stored, but the screen still
        // finishes with RESULT_OK.
        List<MyTrainingActionVo> list = MyTrainingActionIntroActivity.actionList;
        if (list != null) {
            // In save mode the entry at this index is replaced; CPIntroductionActivity passes the
            // index of the tapped row.
            int position = activity.getIntent().getIntExtra("position", -1);
            if (activity.mode == activity.modeSave) {
                list.set(position, vo);
            } else {
                list.add(vo);
            }
            if (MyTrainingActionIntroActivity.training != null) {
                ActionTimeStore.saveTraining(activity, MyTrainingActionIntroActivity.training, list);
            }
        }
        activity.setResult(android.app.Activity.RESULT_OK);
        activity.finish();
    }
}
