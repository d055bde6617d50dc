// Stands in for BaseRecyclerViewAdapterHelper's MultiItemEntity (com.github.CymChad, not served by
// Maven Central): an item that names its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
