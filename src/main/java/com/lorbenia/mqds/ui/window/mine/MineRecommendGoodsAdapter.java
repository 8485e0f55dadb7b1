/*
 * Binds recommended-goods cells: it registers the image and the cart button as child-click targets
 * and strikes through the market price.
 */
package com.lorbenia.mqds.ui.window.mine;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ListItemRecommendGoodsBinding;
import com.lorbenia.mqds.http.message.recommend.RecommendGoodsModel;
import com.lorbenia.mqds.ui.adapter.TextStyles;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerItemViewHolder;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerQuickAdapter;

public class MineRecommendGoodsAdapter extends BaseCustomerQuickAdapter<RecommendGoodsModel> {

  MineRecommendGoodsAdapter() {
    super(R.layout.list_item_recommend_goods, null);
  }

  protected void bindItem(BaseCustomerItemViewHolder helper, RecommendGoodsModel item) {
    // Runs the base class binding before the extra setup below.
    super.convert(helper, item);
    // These ids are the ones MineFragment.onItemChildClick switches on; a view not registered here
    // never reaches that handler.
    helper.addOnClickListener(R.id.iv_goods_img);
    helper.addOnClickListener(R.id.ib_cart);
    ListItemRecommendGoodsBinding binding = (ListItemRecommendGoodsBinding) helper.getBinding();
    TextStyles.applyStrikeThrough(binding.marketPrice);
  }

  @Override
  protected void convert(BaseCustomerItemViewHolder helper, RecommendGoodsModel item) {
    bindItem(helper, item);
  }
}
