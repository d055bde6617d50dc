/*
 * Pops up a two-item menu at the anchor view and sends the chosen item to the listener's rename or
 * delete.
 */
package exercise;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** The rename/delete menu of a training row. */
public class ItemMenuUtils {

    public interface ItemMenuListener {
        void onRename();

        void onDelete();
    }

    public static void showMenu(Context context, View anchor, final ItemMenuListener listener) {
        PopupMenu menu = new PopupMenu(context, anchor);
        // Item id 1 is rename and id 2 is delete; the last argument sets their order in the menu.
        menu.getMenu().add(0, 1, 0, R.string.training_rename);
        menu.getMenu().add(0, 2, 1, R.string.training_delete);
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Any id other than 1 is treated as delete, since only these two items are added.
                if (item.getItemId() == 1) {
                    listener.onRename();
                } else {
                    listener.onDelete();
                }
                // Returning true marks the click as handled.
                return true;
            }
        });
        menu.show();
    }
}
