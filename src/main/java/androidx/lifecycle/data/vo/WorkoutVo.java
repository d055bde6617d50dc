/*
 * Holds one workout ready to play. dataList gives the actions in order, and two maps keyed by
 * action id give each action's animation frames and exercise details. The full constructor and
 * setActions replace null arguments with empty collections, and the no-arg constructor starts with
 * empty ones. getDataList, getActionList and b return the same list object, not a copy, so changes
 * made through any of them show in the others.
 */
package androidx.lifecycle.data.vo;

import androidx.core.data.ExerciseVo;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A workout ready to play: its actions in order, with the exercise and animation of each action id. */
public class WorkoutVo implements Serializable {
    public long workoutId;
    public int day;
    public List<ActionListVo> dataList = new ArrayList<>();
    public Map<Integer, ActionFrames> actionFramesMap = new HashMap<>();
    public Map<Integer, ExerciseVo> exerciseVoMap = new HashMap<>();

    public WorkoutVo() {
    }

    public WorkoutVo(long workoutId, List<ActionListVo> dataList,
                     Map<Integer, ActionFrames> actionFramesMap, Map<Integer, ExerciseVo> exerciseVoMap) {
        this.workoutId = workoutId;
        this.dataList = dataList == null ? new ArrayList<>() : dataList;
        this.actionFramesMap = actionFramesMap == null ? new HashMap<>() : actionFramesMap;
        this.exerciseVoMap = exerciseVoMap == null ? new HashMap<>() : exerciseVoMap;
    }

    public long getWorkoutId() {
        return workoutId;
    }

    public void setWorkoutId(long workoutId) {
        this.workoutId = workoutId;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public List<ActionListVo> getDataList() {
        return dataList;
    }

    public List<ActionListVo> getActionList() {
        return dataList;
    }

    public void setActions(List<ActionListVo> actions) {
        this.dataList = actions == null ? new ArrayList<>() : actions;
    }

    public Map<Integer, ActionFrames> getActionFramesMap() {
        return actionFramesMap;
    }

    public Map<Integer, ExerciseVo> getExerciseVoMap() {
        return exerciseVoMap;
    }

    /**
     * Keeps the order and any duplicates of the actions. For example, actions 5, 7, 5 give [5, 7,
     * 5].
     */
    public List<Integer> getActionIdList() {
        List<Integer> ids = new ArrayList<>();
        for (ActionListVo vo : dataList) {
            ids.add(vo.actionId);
        }
        return ids;
    }

    /** The actions (same as getDataList). */
    public List<ActionListVo> b() {
        return dataList;
    }

    /** Whether every action has its animation frames, i.e. nothing is left to download. */
    public boolean d() {
        // Looks up each action id in actionFramesMap, and the first id with no entry, or a null
        // entry, returns false. An empty dataList returns true.
        for (ActionListVo vo : dataList) {
            if (actionFramesMap.get(vo.actionId) == null) {
                return false;
            }
        }
        return true;
    }
}
