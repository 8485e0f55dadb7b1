/*
 * View holder used by the binding adapters. It keeps everything from BaseViewHolder and adds
 * getBinding, which callers use to set the row's variables.
 */
package com.lorbenia.mqds.ui.base.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Row holder of the data binding adapters.
 */
public class BaseCustomerItemViewHolder extends BaseViewHolder {

    public BaseCustomerItemViewHolder(View view) {
        super(view);
    }

    /**
     * The row's binding, made on the first call and kept on the view after that. The row's layout
     * must be a binding layout.
     */
    public ViewDataBinding getBinding() {
        return DataBindingUtil.bind(itemView);
    }
}
