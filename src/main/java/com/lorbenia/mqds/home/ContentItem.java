/*
 * Holds an item type, a span and an untyped content object for one row of a multi-type list.
 */
package com.lorbenia.mqds.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the order goods list: the item type picks the layout, content is bound to it.
 */
public class ContentItem implements MultiItemEntity {
    private int itemType;
    /**
     * Returned as stored; nothing here checks it against the grid's span count.
     */
    private int span;
    /**
     * Untyped, so code reading it must cast to whatever was put in.
     */
    private Object content;

    public ContentItem(int itemType, int span, Object content) {
        this.itemType = itemType;
        this.span = span;
        this.content = content;
    }

    public Object getContent() {
        return content;
    }

    public int getSpan() {
        return span;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
