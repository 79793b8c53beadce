/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library): an item that says its view
 * type to BaseMultiItemQuickAdapter.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
