/*
 * Base for ad sources: subclasses load an ad, render it into a container through showInto, and
 * follow activity resume and pause; isReady reports false unless overridden.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;

public abstract class AdProvider {

    public AdProvider() {
    }

    public boolean isReady() {
        return false;
    }

    public abstract void load(Activity activity, AdShowListener listener);

    public void show(Activity activity, ViewGroup container) {
        showInto(activity, container, null);
    }

    public abstract boolean showInto(Activity activity, ViewGroup container, AdLoadListener listener);

    public abstract void resume(Activity activity);

    public abstract void pause(Activity activity);
}
