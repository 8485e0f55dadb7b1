/*
 * Binds IndexChildGoodsItemModel items into the index_item_horizontal_goods layout, registers the
 * item layout for child clicks and strikes through the market price. Both convert overloads cast
 * and forward to convertGoodsItem, so each item must be that model type.
 */
package com.lorbenia.mqds.ui.window.index;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.IndexItemHorizontalGoodsBinding;
import com.lorbenia.mqds.http.message.index.IndexChildGoodsItemModel;
import com.lorbenia.mqds.ui.adapter.TextStyles;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerItemViewHolder;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerQuickAdapter;

import java.util.List;

public class IndexGoodsNormalAdapter extends BaseCustomerQuickAdapter {

    IndexGoodsNormalAdapter(List data) {
        super(R.layout.index_item_horizontal_goods, data);
    }

    protected void convertGoodsItem(BaseCustomerItemViewHolder holder, IndexChildGoodsItemModel model) {
        super.convert(holder, model);
        holder.addOnClickListener(R.id.layout_item_goods);

        // The cast holds only because this adapter's layout is index_item_horizontal_goods. The
        // strike-through is applied on every bind because recycled holders come back through here.
        IndexItemHorizontalGoodsBinding binding = (IndexItemHorizontalGoodsBinding) holder.getBinding();
        TextStyles.applyStrikeThrough(binding.marketPrice);
    }

    @Override
    protected void convert(BaseViewHolder customerHolder, Object item) {
        convertGoodsItem((BaseCustomerItemViewHolder) customerHolder, (IndexChildGoodsItemModel) item);
    }

    @Override
    protected void convert(BaseCustomerItemViewHolder customerHolder, Object item) {
        convertGoodsItem(customerHolder, (IndexChildGoodsItemModel) item);
    }
}
