package listeners;

import android.app.Activity;

/** Holds the app's answer to the FAQ's action button (e.g. "contact us"), if one is set. */
public final class FaqListenerHolder {
    public interface Listener {
        void onActionClicked(Activity activity);
    }

    private static final FaqListenerHolder INSTANCE = new FaqListenerHolder();

    private Listener listener;

    private FaqListenerHolder() {
    }

    public static FaqListenerHolder getInstance() {
        return INSTANCE;
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
