package com.lorbenia.mqds.ui.window.order.sales.list;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ListItemAfterSalesListBinding;
import com.lorbenia.mqds.http.message.order.history.OrderHistoryModel;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerItemViewHolder;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerQuickAdapter;
import com.lorbenia.mqds.ui.window.order.OrderItemGoodsAdapter;

import java.util.List;

public class AfterSalesListItemAdapter extends BaseCustomerQuickAdapter<OrderHistoryModel> {

    AfterSalesListItemAdapter(@Nullable List<OrderHistoryModel> orders) {
        super(R.layout.list_item_after_sales_list, orders);
    }

    @Override
    protected void convert(BaseCustomerItemViewHolder holder, OrderHistoryModel order) {
        super.convert(holder, order);
        ListItemAfterSalesListBinding binding = (ListItemAfterSalesListBinding) holder.getBinding();
        // Recycled rows get a new goods adapter so they show the current order's goods.
        binding.listGoods.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
        binding.listGoods.setAdapter(new OrderItemGoodsAdapter(order.getGoodsList()));
        holder.addOnClickListener(R.id.btn_apply);
    }

}
