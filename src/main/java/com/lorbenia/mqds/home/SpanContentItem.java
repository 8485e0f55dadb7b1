/*
 * Holds an item type, a span count and untyped data for one row of a multi-type grid.
 */
package com.lorbenia.mqds.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A cart row: the item type picks the layout, the count is the number of grid spans it takes.
 */
public class SpanContentItem implements MultiItemEntity {
    private int itemType;
    private int count;
    /**
     * Declared as Object, so readers must cast; SpanItem keeps the same shape with a type
     * parameter.
     */
    private Object data;

    public SpanContentItem(int itemType, int count, Object data) {
        this.itemType = itemType;
        this.count = count;
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public Object getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
