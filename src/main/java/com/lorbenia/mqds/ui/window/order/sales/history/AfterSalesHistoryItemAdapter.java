/*
 * Binds each after-sales history row. Beyond the base binding, it copies the application's first
 * goods entry into an OrderProduct so the shared goods layout can show it. It fills the photo grid
 * from a semicolon-separated image string and registers the show-detail view for child clicks,
 * which the fragment handles. The goods and the photos are reset when an entry lacks them, so
 * recycled rows show no stale data.
 */
package com.lorbenia.mqds.ui.window.order.sales.history;

import android.support.annotation.Nullable;
import android.view.View;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ListItemAfterSalesHistoryBinding;
import com.lorbenia.mqds.http.message.order.pay.OrderProduct;
import com.lorbenia.mqds.http.message.order.sales.AfterSalesHistoryGoodsModel;
import com.lorbenia.mqds.http.message.order.sales.AfterSalesHistoryModel;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerItemViewHolder;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerQuickAdapter;
import com.lorbenia.mqds.ui.widget.ninephoto.NinePhotoLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AfterSalesHistoryItemAdapter extends BaseCustomerQuickAdapter<AfterSalesHistoryModel> {

    AfterSalesHistoryItemAdapter(@Nullable List<AfterSalesHistoryModel> historyList) {
        super(R.layout.list_item_after_sales_history, historyList);
    }

    protected void convertHistoryItem(BaseCustomerItemViewHolder holder, AfterSalesHistoryModel history) {
        super.convert(holder, history);
        ListItemAfterSalesHistoryBinding binding = (ListItemAfterSalesHistoryBinding) holder.getBinding();
        // Only the first goods entry is shown, even when the application lists several.
        if (history.getGoodsList() != null && history.getGoodsList().size() > 0) {
            AfterSalesHistoryGoodsModel historyGoods = history.getGoodsList().get(0);
            // A new OrderProduct is built on each bind; the shipped quantity fills its count, and
            // the goods name and image fill its name and image.
            OrderProduct orderGoods = new OrderProduct();
            orderGoods.setItemId(historyGoods.getItemId());
            orderGoods.setGoodsId(historyGoods.getGoodsId());
            orderGoods.setProductId(historyGoods.getProductId());
            orderGoods.setName(historyGoods.getGoodsName());
            orderGoods.setImage(historyGoods.getGoodsImage());
            orderGoods.setNum(historyGoods.getShipNum());
            orderGoods.setPrice(historyGoods.getPrice());
            binding.includedGoods.setGoods(orderGoods);
        } else {
            // A recycled row must not keep the goods of the entry it showed before.
            binding.includedGoods.setGoods(null);
        }
        binding.photosLayout.setDelegate(new NinePhotoLayout.OnNinePhotoClickListener() {
            @Override
            public void onPhotoClick(NinePhotoLayout layout, View view, int position, String model, List<String> models) {

            }
        });
        // Clearing first means an entry without images leaves the grid empty instead of keeping
        // the previous entry's photos.
        binding.photosLayout.clear();
        if (history.getImage() != null && history.getImage().length() > 0) {
            ArrayList<String> photos = new ArrayList<>();
            // For example, two image paths joined by ";" become two photos; split drops trailing
            // empty strings, so a trailing ";" adds no empty photo.
            photos.addAll(Arrays.asList(history.getImage().split(";")));
            binding.photosLayout.setData(photos);
        }
        // Makes this view report to the fragment's onItemChildClick, which matches on this same
        // id.
        holder.addOnClickListener(R.id.tv_show_detail);
    }

    @Override
    protected void convert(BaseCustomerItemViewHolder holder, AfterSalesHistoryModel history) {
        convertHistoryItem(holder, history);
    }

}
