package unnamed;

import com.zaldadex.workout.data.model.Workout;

/** A workout card of the history: type 3 when it is the last of its day, else 0. */
public class WorkoutInfoItem extends HistoryItem {
    private final Workout workout;

    public WorkoutInfoItem(Workout workout, boolean isLastInDay) {
        super(isLastInDay ? 3 : 0);
        this.workout = workout;
    }

    public Workout getWorkout() {
        return workout;
    }

    public Workout getData() {
        return workout;
    }
}
