/*
 * Shows config models as two-column rows. convert casts each item to GoodsConfigModel, so every
 * item in the list must be one.
 */
package com.lorbenia.mqds.ui.window.goods.detail.config;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.http.message.goods.GoodsConfigModel;

import java.util.List;

public class GoodsConfigItemAdapter extends BaseQuickAdapter {
    public GoodsConfigItemAdapter(@Nullable List data) {
        super(R.layout.list_item_goods_config, data);
    }

    protected void bindItem(BaseViewHolder helper, GoodsConfigModel item) {
        // The group name fills the key column, with the model's value beside it.
        helper.setText(R.id.tv_config_key, item.getGroupName());
        helper.setText(R.id.tv_config_value, item.getValue());
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (GoodsConfigModel) item);
    }
}
