package com.lorbenia.mqds.ui.base.adapter;

import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * List adapter over binding layouts: each row's binding gets its item as variable "item" (BR id
 * 11). Subclasses that bind more call super.convert first.
 */
public class BaseCustomerQuickAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseCustomerQuickAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public BaseCustomerQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new BaseCustomerItemViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        convert((BaseCustomerItemViewHolder) helper, item);
    }

    protected void convert(BaseCustomerItemViewHolder helper, T item) {
        ViewDataBinding binding = helper.getBinding();
        binding.setVariable(11, item); //BR.item
        binding.executePendingBindings();
    }
}
