/*
 * Captures a row's data, views and callbacks when it is built and forwards them, together with the
 * clicked view, to RowClickHandler.onRowClick when the row is tapped.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.ui.callbacks.ItemCallback;

import java.util.ArrayList;

public final class RowClickListener implements View.OnClickListener {
    /**
     * Every field is final and set once, so a click uses the values from construction; the list is
     * stored by reference, so later changes to it are seen at click time.
     */
    public final ArrayList items;
    public final Fragment fragment;
    public final long itemId;
    public final int position;
    public final ImageView primaryImage;
    public final ImageView secondaryImage;
    public final ItemCallback callbacks;
    public final Context context;

    public RowClickListener(ArrayList items, Fragment fragment, long itemId, int position,
                            ImageView primaryImage, ImageView secondaryImage, ItemCallback callbacks,
                            Context context) {
        this.items = items;
        this.fragment = fragment;
        this.itemId = itemId;
        this.position = position;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.callbacks = callbacks;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // All click behaviour lives in the static handler; this listener only carries its
        // arguments.
        RowClickHandler.onRowClick(this.items, this.fragment, this.itemId, this.position, this.primaryImage,
                this.secondaryImage, this.callbacks, this.context, view);
    }
}
