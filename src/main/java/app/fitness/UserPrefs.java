package app.fitness;

/** The app's preferences under the name most callers import; every member is PrefUtil's. */
public class UserPrefs extends PrefUtil {
}
