package androidx.lifecycle.data.vo;

import java.io.Serializable;

/** One action of a workout: which exercise, how long or how many times, and the rest after it. */
public class ActionListVo implements Serializable {
    public int actionId;
    public int srcActionId;
    public int time;
    public int rest;
    public String unit;
    public String name;

    public int getActionId() {
        return actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getRest() {
        return rest;
    }

    public void setRest(int rest) {
        this.rest = rest;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
