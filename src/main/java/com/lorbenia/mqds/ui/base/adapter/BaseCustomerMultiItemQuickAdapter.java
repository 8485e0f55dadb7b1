/*
 * Base for multi-type adapters whose rows are bound through data binding. It replaces the
 * library's holder creation so that every row gets a BaseCustomerItemViewHolder.
 */
package com.lorbenia.mqds.ui.base.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Adapter of rows of several kinds over binding layouts (addItemType gives each kind its layout).
 * Holders are BaseCustomerItemViewHolder; subclasses bind the rows themselves.
 */
public abstract class BaseCustomerMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseMultiItemQuickAdapter<T, K> {

    public BaseCustomerMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected K createBaseViewHolder(View view) {
        // The unchecked cast holds only when K is BaseCustomerItemViewHolder or one of its
        // supertypes; a subclass declaring any other K gets a ClassCastException where the holder
        // is used as K.
        return (K) new BaseCustomerItemViewHolder(view);
    }
}
