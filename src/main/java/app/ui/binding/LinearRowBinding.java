/*
 * Binds a row layout: a LinearLayout plus title and subtitle texts under a ConstraintLayout root.
 * inflate creates the view from ResourceIds2.linearRowLayout, adds it to a parent when asked, and
 * passes it to bind. bind looks up the three children and throws a NullPointerException with the
 * first missing id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource2.ResourceIds;
import app.resource2.ResourceIds2;
import app.resource2.StringDecoder;

public final class LinearRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Only the container is bound; views added to it later are not tracked by this binding.
     */
    @NonNull
    public final LinearLayout listView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    private LinearRowBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout listView, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.root = root;
        this.listView = listView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The root is inflated unattached, so parent only shapes its layout params; when
     * attachToParent is true, addView is called on parent, which must then be non-null.
     */
    @NonNull
    public static LinearRowBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIds2.linearRowLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearRowBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run list, then title, then subtitle, and the first null leaves id at that view's
        // id.
        missingId: {
            id = ResourceIds.rowListView;
            LinearLayout list = ViewBindings.findChildViewById(rootView, id);
            if (list != null) {
                id = ResourceIds.rowTitleText;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = ResourceIds.rowSubtitleText;
                    TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                    if (subtitle != null) {
                        // The root cast happens only after all three children are found; a root
                        // that is not a ConstraintLayout throws ClassCastException here.
                        return new LinearRowBinding((ConstraintLayout) rootView, list, title,
                                subtitle);
                    }
                }
            }
        }
        // Reached only after a null lookup; the resource name of id is appended to the decoded
        // prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "")
                .concat(missingId));
    }
}
