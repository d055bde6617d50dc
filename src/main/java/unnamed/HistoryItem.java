package unnamed;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the workout history list; its type picks the row's layout: 0 a workout card, 1 a month
 * title, 2 a day's header, 3 the day's last workout card; other types are rows that carry their
 * own view.
 */
public abstract class HistoryItem implements MultiItemEntity {
    private final int itemType;

    protected HistoryItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
