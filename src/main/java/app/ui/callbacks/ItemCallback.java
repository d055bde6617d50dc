package app.ui.callbacks;

import android.widget.ImageView;

/** Told which row of a list was tapped: its item, id, position and the row's two images. */
public interface ItemCallback {
    void onItemClick(Object item, long itemId, int position, ImageView primaryImage, ImageView secondaryImage);
}
