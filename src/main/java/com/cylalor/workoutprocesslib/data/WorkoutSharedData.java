package com.cylalor.workoutprocesslib.data;

import androidx.core.data.ExerciseVo;
import androidx.lifecycle.data.vo.ActionListVo;
import androidx.lifecycle.data.vo.WorkoutVo;

import app.coach.CoachTip;
import app.workout.ActionInfo;
import app.workout.ItemCallback;

import java.util.List;

/**
 * The state of one workout being played, shared by the player's host and its pages: the workout,
 * the index of the action on screen, and what the rest page reports back.
 */
public class WorkoutSharedData implements ItemCallback {
    public WorkoutVo workoutVo;
    public int currentIndex;
    public boolean speaking;
    private boolean actionReplaced;
    private int skippedRestTime;

    public WorkoutSharedData(WorkoutVo workoutVo) {
        this.workoutVo = workoutVo;
    }

    public WorkoutVo getWorkoutVo() {
        return workoutVo;
    }

    public List<ActionListVo> getDataList() {
        return workoutVo.getDataList();
    }

    public List<ActionListVo> getActions() {
        return workoutVo.getDataList();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public int getCurrShowIndex() {
        return currentIndex;
    }

    public ActionListVo getCurrentAction() {
        return getDataList().get(currentIndex);
    }

    public ActionListVo getCurrActionListVo() {
        return getCurrentAction();
    }

    /** The exercise of the current action; an action the workout has no exercise for gets one named after the action. */
    public ExerciseVo getCurrentExercise() {
        ActionListVo action = getCurrentAction();
        ExerciseVo exercise = workoutVo.getExerciseVoMap().get(action.actionId);
        if (exercise == null) {
            exercise = new ExerciseVo();
            exercise.id = action.actionId;
            exercise.name = action.name;
            exercise.unit = action.unit;
        }
        return exercise;
    }

    public ExerciseVo getCurrExerciseVo() {
        return getCurrentExercise();
    }

    public ExerciseVo getCurrExerciseInfo() {
        return getCurrentExercise();
    }

    public boolean isLastAction() {
        return currentIndex >= getDataList().size() - 1;
    }

    /** Re-reads the workout's list after an action in it was replaced. */
    public void refreshActionList() {
        if (currentIndex >= getDataList().size()) {
            currentIndex = getDataList().size() - 1;
        }
    }

    public boolean isActionReplaced() {
        return actionReplaced;
    }

    public void setActionReplaced(boolean actionReplaced) {
        this.actionReplaced = actionReplaced;
    }

    public void skipRestTime(int seconds) {
        skippedRestTime += seconds;
    }

    public int getSkippedRestTime() {
        return skippedRestTime;
    }

    public boolean getSpeaking() {
        return speaking;
    }

    public void setSpeaking(boolean speaking) {
        this.speaking = speaking;
    }

    // What the player's speakers (app.action2.ActionHandler) read about the action on screen.
    @Override
    public boolean isTimed() {
        return "s".equals(getCurrentAction().unit);
    }

    @Override
    public ActionInfo getActionInfo() {
        ExerciseVo exercise = getCurrentExercise();
        return new ActionInfo(exercise.name, exercise.alternation);
    }

    @Override
    public ExerciseVo getExerciseVo() {
        return getCurrentExercise();
    }

    @Override
    public List<CoachTip> getCoachTips() {
        return getCurrentExercise().coachTips;
    }

    /** The first coach tip of the exercise with something to say. */
    @Override
    public String getCoachTipText() {
        List<CoachTip> tips = getCoachTips();
        if (tips != null) {
            for (CoachTip tip : tips) {
                if (tip != null && !CoachTip.isBlank(tip.getContent())) return tip.getText();
            }
        }
        return null;
    }

    @Override
    public String getTipText() {
        return getCoachTipText();
    }
}
