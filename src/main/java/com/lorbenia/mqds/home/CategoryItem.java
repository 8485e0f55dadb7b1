/*
 * Pairs a Category with the item type the multi-type list uses to choose a row layout.
 */
package com.lorbenia.mqds.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorbenia.mqds.http.message.category.Category;

/**
 * A row of the category page's right pane: type 1 is the header, type 2 the grid of the
 * category's children.
 */
public class CategoryItem implements MultiItemEntity {
    /**
     * Set once in the constructor with no setter, so a row keeps its type for life.
     */
    private int itemType;
    private Category category;

    public CategoryItem(int itemType, Category category) {
        this.itemType = itemType;
        this.category = category;
    }

    public Category getCategory() {
        return category;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
