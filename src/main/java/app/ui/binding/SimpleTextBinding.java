/*
 * Wraps a single text view found under a ConstraintLayout root; inflate creates
 * LayoutIds.simpleText, and bind looks up messageText and throws a NullPointerException naming the
 * resource if it is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resource.LayoutIds;
import app.resource2.ResourceIds;
import app.resource2.StringDecoder;

public final class SimpleTextBinding implements ViewBinding {
    public final TextView messageText;

    private final ConstraintLayout root;

    private SimpleTextBinding(ConstraintLayout root, TextView messageText) {
        this.root = root;
        this.messageText = messageText;
    }

    public static SimpleTextBinding bind(View rootView) {
        // With one child there is no chain of lookups, so a plain null check replaces the labeled
        // block used by the larger bindings.
        int id = ResourceIds.messageText;
        TextView messageText = ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException(StringDecoder.decode("", ""
                    ).concat(name));
        }
        // rootView must be a ConstraintLayout; another type throws ClassCastException here.
        return new SimpleTextBinding((ConstraintLayout) rootView, messageText);
    }

    /**
     * parent must be non-null whenever attachToParent is true, since addView is called on it.
     */
    public static SimpleTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        int id = LayoutIds.simpleText;
        View root = inflater.inflate(id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
