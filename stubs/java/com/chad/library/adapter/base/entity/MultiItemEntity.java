// Replacement for BaseRecyclerViewAdapterHelper 2.x (not served on the registry).
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
