package result;

import java.io.Serializable;

/** Which day of which plan to open: the zero-based day, the plan id and the user's level. */
public class ExerciseResult implements Serializable {
    private int dayIndex;
    private int level;
    private int userLevel;

    public int getDayIndex() {
        return dayIndex;
    }

    public void setDayIndex(int dayIndex) {
        this.dayIndex = dayIndex;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }
}
