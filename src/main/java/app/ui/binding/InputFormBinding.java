/*
 * Binds a form panel's ConstraintLayout root to its title, subtitle, input field, hint and error
 * views. bind finds the five children in that order and either builds the binding or throws a
 * NullPointerException naming the first id not found. ContentLayoutBinding.bind calls it to bind
 * its included panel, so a failure here surfaces from that call too.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource2.ResourceIds;
import app.resource2.StringDecoder;

public final class InputFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView errorView;

    @NonNull
    public final TextView subtitleView;

    /**
     * Four parameters are TextViews, so swapping title, subtitle, hint or error arguments in bind
     * would compile but bind the wrong text views.
     */
    private InputFormBinding(@NonNull ConstraintLayout root, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull EditText inputField, @NonNull TextView hintView, @NonNull TextView errorView) {
        this.root = root;
        this.inputField = inputField;
        this.hintView = hintView;
        this.titleView = titleView;
        this.errorView = errorView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static InputFormBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup runs only if the previous one found its view, so a missing title means the
        // subtitle, input, hint and error are never searched for.
        missingId: {
            id = ResourceIds.inputTitleView;
            // Despite their names, the locals ending in Missing hold views that were found; a null
            // check on each one guards the next lookup.
            TextView titleMissing = ViewBindings.findChildViewById(rootView, id);
            if (titleMissing != null) {
                id = ResourceIds.inputSubtitleView;
                TextView subtitleMissing = ViewBindings.findChildViewById(rootView, id);
                if (subtitleMissing != null) {
                    id = ResourceIds.inputField;
                    EditText inputFieldMissing = ViewBindings.findChildViewById(rootView, id);
                    if (inputFieldMissing != null) {
                        id = ResourceIds.inputHintView;
                        TextView hintViewMissing = ViewBindings.findChildViewById(rootView, id);
                        if (hintViewMissing != null) {
                            id = ResourceIds.inputErrorView;
                            TextView errorViewMissing = ViewBindings.findChildViewById(rootView, id);
                            if (errorViewMissing != null) {
                                // The cast to ConstraintLayout runs after all five children are
                                // found, so a root of another type throws ClassCastException only
                                // in that case.
                                return new InputFormBinding((ConstraintLayout) rootView, titleMissing,
                                        subtitleMissing, inputFieldMissing, hintViewMissing,
                                        errorViewMissing);
                            }
                        }
                    }
                }
            }
        }
        // id still holds the id whose lookup returned null; its resource name becomes the tail of
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "")
                .concat(missingId));
    }
}
