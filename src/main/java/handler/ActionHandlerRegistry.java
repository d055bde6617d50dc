package handler;

import android.app.Activity;

/** Holds the app's handler of the FAQ screen's action button, if one is set. */
public final class ActionHandlerRegistry {
    public interface Handler {
        void onAction(Activity activity);
    }

    private static final ActionHandlerRegistry INSTANCE = new ActionHandlerRegistry();

    private Handler handler;

    private ActionHandlerRegistry() {
    }

    public static ActionHandlerRegistry getInstance() {
        return INSTANCE;
    }

    public Handler getHandler() {
        return handler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }
}
