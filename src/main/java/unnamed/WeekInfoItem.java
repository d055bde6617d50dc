package unnamed;

import com.zaldadex.workout.data.model.WorkoutsInfo;

/** The history row heading a group of workouts, over the group's time range. */
public class WeekInfoItem extends HistoryItem {
    private final WorkoutsInfo data;

    public WeekInfoItem(WorkoutsInfo data) {
        super(2);
        this.data = data;
    }

    public WorkoutsInfo getData() {
        return data;
    }
}
