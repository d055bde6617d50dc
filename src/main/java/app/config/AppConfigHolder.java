package app.config;

import java.util.ArrayList;
import java.util.List;

/** App-wide state the screens share: the exercise ids picked for a new training, and what a host app sets for the exercise pages. */
public class AppConfigHolder {
    private static final AppConfigHolder INSTANCE = new AppConfigHolder();

    public List<Integer> selectedExercises = new ArrayList<>();

    /** A player a host app supplies for the exercise pages; null for the built-in player. */
    public app.resources2.PlayerFactory playerFactory;
    public app.resources2.PlaybackConfig playbackConfig;
    public app.resources2.PlaybackConfig playMode;
    /** Shows each exercise's id before its name in the workout lists. */
    public boolean showIdInName;
    public app.resources2.PanelController panelController;
    public boolean loggingEnabled;
    /** Told which exercise an exercise page shows. */
    public com.obrobex.userdefineplan.PlanConfigurator.ResultCallback resultCallback;

    /** The rest of what a host app sets through PlanConfigurator.applyParams. */
    public String title;
    public int maxRetries = 2;
    public boolean autoPlay;
    public boolean showDialog;
    public android.content.Intent intent;
    public com.obrobex.userdefineplan.PlanConfigurator.TrainingStartListener startListener;
    public boolean fullScreen;
    public boolean skipIntro;
    public boolean useWhiteLight;
    public boolean keepScreenOn;
    public com.obrobex.userdefineplan.PlanConfigurator.PlanListener planListener;
    public com.obrobex.userdefineplan.PlanConfigurator.TrainingCallback trainingListener;
    public java.util.Locale locale;
    public com.obrobex.userdefineplan.PlanConfigurator.ConfirmCallback confirmListener;
    public app.resources2.PlayerFactory workoutVo;
    public app.resources2.PanelController loaderConfig;
    public com.obrobex.userdefineplan.PlanConfigurator.ProgressCallback progressCallback;

    public static AppConfigHolder getInstance() {
        return INSTANCE;
    }

    public static AppConfigHolder get() {
        return INSTANCE;
    }
}
