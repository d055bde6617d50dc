package app.ui.listeners;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.ui.callbacks.ItemCallback;

import java.util.ArrayList;

/** A tap on a list row: hands the row's item, id, position and images to the list's callback. */
final class RowClickHandler {
    private RowClickHandler() {
    }

    static void onRowClick(ArrayList items, Fragment fragment, long itemId, int position,
                           ImageView primaryImage, ImageView secondaryImage, ItemCallback callbacks,
                           Context context, View view) {
        if (callbacks == null || !fragment.isAdded()) return;
        callbacks.onItemClick(items.get(position), itemId, position, primaryImage, secondaryImage);
    }
}
