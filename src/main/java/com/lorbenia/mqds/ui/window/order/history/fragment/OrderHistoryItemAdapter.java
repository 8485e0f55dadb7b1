/*
 * Binds each order row. It fills a nested vertical list with the order's goods and registers the
 * tappable views, so that taps reach the fragment's onItemChildClick along with the row position.
 */
package com.lorbenia.mqds.ui.window.order.history.fragment;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ListItemOrderHistoryBinding;
import com.lorbenia.mqds.http.message.order.history.OrderHistoryModel;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerItemViewHolder;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerQuickAdapter;
import com.lorbenia.mqds.ui.window.order.OrderItemGoodsAdapter;

import java.util.List;

public class OrderHistoryItemAdapter extends BaseCustomerQuickAdapter<OrderHistoryModel> {

    /**
     * The raw list goes straight to the base adapter; the fragment supplies its orders list here.
     */
    OrderHistoryItemAdapter(@Nullable List data) {
        super(R.layout.list_item_order_history, data);
    }

    @Override
    protected void convert(BaseCustomerItemViewHolder helper, OrderHistoryModel item) {
        super.convert(helper, item);
        ListItemOrderHistoryBinding binding = (ListItemOrderHistoryBinding) helper.getBinding();
        // A new goods adapter and layout manager are created on every bind, so a recycled row
        // never keeps the previous order's goods.
        OrderItemGoodsAdapter orderItemGoodsAdapter = new OrderItemGoodsAdapter(item.getGoodsList());
        binding.goodsList.setHasFixedSize(true);
        binding.goodsList.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
        binding.goodsList.setAdapter(orderItemGoodsAdapter);
        // Each id registered here needs a matching case in the fragment's onItemChildClick switch;
        // otherwise taps on it do nothing.
        helper.addOnClickListener(R.id.tv_order_cancel);
        helper.addOnClickListener(R.id.tv_order_delete);
        helper.addOnClickListener(R.id.btn_order_express);
        helper.addOnClickListener(R.id.btn_order_buy_again);
        helper.addOnClickListener(R.id.btn_order_confirm);
        helper.addOnClickListener(R.id.btn_order_pay);
        helper.addOnClickListener(R.id.layout_item_order);
    }
}
