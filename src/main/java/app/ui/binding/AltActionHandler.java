package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The binding of the view SettingContainerBinding includes: it binds that view alone. */
public final class AltActionHandler implements ViewBinding {
    @NonNull
    private final View rootView;

    private AltActionHandler(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static AltActionHandler bind(@NonNull View rootView) {
        return new AltActionHandler(rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
