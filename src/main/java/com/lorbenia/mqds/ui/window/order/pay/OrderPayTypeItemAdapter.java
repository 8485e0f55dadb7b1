/*
 * Shows the payment types in a single-layout list and reports taps on each row's container as
 * child clicks.
 */
package com.lorbenia.mqds.ui.window.order.pay;

import android.support.annotation.Nullable;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.http.message.order.pay.PayType;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerItemViewHolder;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerQuickAdapter;

import java.util.List;

/**
 * 支付类型adapter
 */
public class OrderPayTypeItemAdapter extends BaseCustomerQuickAdapter<PayType> {

    OrderPayTypeItemAdapter(@Nullable List<PayType> data) {
        super(R.layout.list_item_order_pay_type, data);
    }

    @Override
    protected void convert(BaseCustomerItemViewHolder holder, PayType item) {
        super.convert(holder, item);
        // Runs after the base convert. Registering the row container lets OrderPayActivity's
        // onItemChildClick receive its taps.
        holder.addOnClickListener(R.id.layout_item_order_pay_type);
    }
}
