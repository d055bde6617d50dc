package app.config;

import java.util.ArrayList;
import java.util.List;

/** App-wide state the screens share: the exercise ids picked for a new training. */
public class AppConfigHolder {
    private static final AppConfigHolder INSTANCE = new AppConfigHolder();

    public List<Integer> selectedExercises = new ArrayList<>();

    public static AppConfigHolder getInstance() {
        return INSTANCE;
    }
}
