/*
 * Generic row of a multi-type grid: item type, span count and data typed as T, so getData needs no
 * cast.
 */
package com.lorbenia.mqds.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A home row: the item type picks the layout, the count is the number of grid spans it takes.
 */
public class SpanItem<T> implements MultiItemEntity {
    private int itemType;
    /**
     * Returned as given; zero or negative values are not checked here.
     */
    private int count;
    private T data;

    public SpanItem(int itemType, int count, T data) {
        this.itemType = itemType;
        this.count = count;
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public T getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
