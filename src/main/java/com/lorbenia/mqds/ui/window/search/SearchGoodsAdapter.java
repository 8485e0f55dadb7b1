/*
 * Binds one GoodsSearchModel to each search result row. Both convert overloads funnel into
 * bindItem, which lets the base class fill the row, registers the two clickable children and
 * strikes through the market price.
 */
package com.lorbenia.mqds.ui.window.search;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ListItemSearchGoodsBinding;
import com.lorbenia.mqds.http.message.search.GoodsSearchModel;
import com.lorbenia.mqds.ui.adapter.TextStyles;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerItemViewHolder;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerQuickAdapter;

/**
 * Search result rows. The row (layout_item_goods) opens the goods, ib_add_cart adds it to the
 * cart; both reach the activity's item-child click listener.
 */
public class SearchGoodsAdapter extends BaseCustomerQuickAdapter {

    /**
     * Every row uses list_item_search_goods, and no initial list is passed.
     */
    SearchGoodsAdapter() {
        super(R.layout.list_item_search_goods, null);
    }

    protected void bindItem(BaseCustomerItemViewHolder helper, GoodsSearchModel item) {
        super.convert(helper, item);
        helper.addOnClickListener(R.id.layout_item_goods);
        helper.addOnClickListener(R.id.ib_add_cart);
        // The cast holds only while the layout given to the constructor is list_item_search_goods.
        ListItemSearchGoodsBinding binding = (ListItemSearchGoodsBinding) helper.getBinding();
        TextStyles.applyStrikeThrough(binding.marketPrice);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Both overloads cast and delegate, so a row is bound the same way whichever one the base
        // adapter calls.
        bindItem((BaseCustomerItemViewHolder) helper, (GoodsSearchModel) item);
    }

    @Override
    protected void convert(BaseCustomerItemViewHolder helper, Object item) {
        bindItem(helper, (GoodsSearchModel) item);
    }
}
