/*
 * Renders the order's goods list with two kinds of rows: shop headers and goods rows. Each item's
 * view type picks the layout.
 */
package com.lorbenia.mqds.ui.window.order.info;

import android.databinding.ViewDataBinding;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ListItemOrderGoodsBinding;
import com.lorbenia.mqds.home.ContentItem;
import com.lorbenia.mqds.ui.adapter.TextStyles;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerItemViewHolder;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerMultiItemQuickAdapter;

import java.util.List;

/**
 * 商品多类型adapter
 */
public class GoodsMultipleItemAdapter extends BaseCustomerMultiItemQuickAdapter<ContentItem, BaseCustomerItemViewHolder> {

    public GoodsMultipleItemAdapter(List<ContentItem> data) {
        super(data);
        addItemType(1, R.layout.list_item_order_goods); //商品
        addItemType(2, R.layout.layout_order_seller_head); //店铺头部
    }

    @Override
    protected void convert(BaseCustomerItemViewHolder holder, ContentItem contentItem) {
        ViewDataBinding binding = holder.getBinding();
        // Every row binds the item's content to binding variable 11, whatever its type, so each
        // layout reads its data from that one variable.
        binding.setVariable(11, contentItem.getContent()); //数据绑定变量id
        switch (holder.getItemViewType()) {
            case 1:
                ListItemOrderGoodsBinding goodsBinding = (ListItemOrderGoodsBinding) binding;
                // Only goods rows get the strike-through on the original price. The cast holds
                // because type 1 is registered with the goods layout.
                TextStyles.applyStrikeThrough(goodsBinding.tvOriginalPrice); //划线
                break;
        }
    }

}
