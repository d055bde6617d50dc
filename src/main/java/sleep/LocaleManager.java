package sleep;

import java.util.ArrayList;
import java.util.List;

/** Tells the open sleep screens that the sleep records changed, so they reload when shown. */
public class LocaleManager {

    private static LocaleManager instance;

    private final List<Runnable> listeners = new ArrayList<>();

    public static synchronized LocaleManager getInstance() {
        if (instance == null) {
            instance = new LocaleManager();
        }
        return instance;
    }

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    public void apply() {
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }
}
