/*
 * Holds the view type, the grid span and an optional text of one item of a multi-type list;
 * getItemType hands the type to the adapter, which uses it to choose the item's layout.
 */
package com.jalnoria.propertyproject.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A sample multi-type item: its type and the grid span it takes.
 */
public class MultipleItem implements MultiItemEntity {
    private int itemType;
    private int spanSize;
    private String content;

    public MultipleItem(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    public MultipleItem(int itemType, int spanSize, String content) {
        this(itemType, spanSize);
        this.content = content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
