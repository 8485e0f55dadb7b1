package com.lorbenia.mqds.ui.window.order;

import android.support.annotation.Nullable;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ListItemOrderGoodsBinding;
import com.lorbenia.mqds.http.message.order.pay.OrderProduct;
import com.lorbenia.mqds.ui.adapter.TextStyles;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerItemViewHolder;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerQuickAdapter;

import java.util.List;

/**
 * 订单商品adapter: the goods rows nested in an order row, and the goods of order detail and
 * after-sales lists.
 */
public class OrderItemGoodsAdapter extends BaseCustomerQuickAdapter<OrderProduct> {

    public OrderItemGoodsAdapter(@Nullable List<OrderProduct> data) {
        super(R.layout.list_item_order_goods, data);
    }

    @Override
    protected void convert(BaseCustomerItemViewHolder helper, OrderProduct item) {
        super.convert(helper, item);
        ListItemOrderGoodsBinding binding = (ListItemOrderGoodsBinding) helper.getBinding();
        TextStyles.applyStrikeThrough(binding.tvOriginalPrice); //划线
    }
}
