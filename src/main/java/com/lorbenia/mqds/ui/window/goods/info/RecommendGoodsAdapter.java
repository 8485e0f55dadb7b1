/*
 * Binds recommended goods into list_item_recommend_goods rows, routing both convert overloads to
 * bindItem. bindItem registers the image and cart button as child clicks, which the list's
 * OnItemChildClickListener handles.
 */
package com.lorbenia.mqds.ui.window.goods.info;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ListItemRecommendGoodsBinding;
import com.lorbenia.mqds.http.message.recommend.RecommendGoodsModel;
import com.lorbenia.mqds.ui.adapter.TextStyles;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerItemViewHolder;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerQuickAdapter;

import java.util.List;

public class RecommendGoodsAdapter extends BaseCustomerQuickAdapter {

    public RecommendGoodsAdapter(@Nullable List data) {
        super(R.layout.list_item_recommend_goods, data);
    }

    protected void bindItem(BaseCustomerItemViewHolder helper, RecommendGoodsModel item) {
        // The base binding runs first. The list must hold only RecommendGoodsModel items, or the
        // casts in convert fail.
        super.convert(helper, item);
        helper.addOnClickListener(R.id.iv_goods_img);
        helper.addOnClickListener(R.id.ib_cart);
        ListItemRecommendGoodsBinding binding = (ListItemRecommendGoodsBinding) helper.getBinding();
        // Draws the market price struck through, matching the price line on the info page.
        TextStyles.applyStrikeThrough(binding.marketPrice);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem((BaseCustomerItemViewHolder) helper, (RecommendGoodsModel) item);
    }

    @Override
    protected void convert(BaseCustomerItemViewHolder helper, Object item) {
        bindItem(helper, (RecommendGoodsModel) item);
    }
}
