/*
 * Binds one goods comment per list row. Both convert overloads cast the row to a GoodsComment and
 * pass it to bindComment. bindComment runs the base conversion, registers the comment area for
 * child clicks and fills the photo grid from the comment's comma-separated image string.
 */
package com.lorbenia.mqds.ui.window.goods.comment;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.GoodsCommentItemBinding;
import com.lorbenia.mqds.http.message.goods.GoodsComment;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerItemViewHolder;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerQuickAdapter;
import com.lorbenia.mqds.ui.widget.ninephoto.NinePhotoLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommentItemAdapter extends BaseCustomerQuickAdapter {
    CommentItemAdapter() {
        super(R.layout.list_item_goods_comment, null);
    }

    protected void bindComment(BaseCustomerItemViewHolder holder, GoodsComment data) {
        super.convert(holder, data);
        // Clicks on layout_comment go to the adapter's item-child-click listener, not to the row
        // click listener.
        holder.addOnClickListener(R.id.layout_comment);
        GoodsCommentItemBinding binding = (GoodsCommentItemBinding) holder.getBinding();

        binding.photoLayout.setDelegate(new NinePhotoLayout.OnNinePhotoClickListener() {
            @Override
            public void onPhotoClick(NinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {

            }
        });
        // Rows are recycled, so the grid is cleared first; otherwise a comment without images
        // would show the previous row's photos.
        binding.photoLayout.clear();
        if (data.getImg() != null && data.getImg().length() > 0) {
            ArrayList<String> photos = new ArrayList<>();
            // For example "a.jpg,b.jpg" gives two photos, and because split drops trailing empty
            // parts, "a.jpg," gives one.
            photos.addAll(Arrays.asList(data.getImg().split(",")));
            binding.photoLayout.setData(photos);
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        bindComment((BaseCustomerItemViewHolder) helper, (GoodsComment) item);
    }

    @Override
    protected void convert(BaseCustomerItemViewHolder helper, Object item) {
        bindComment(helper, (GoodsComment) item);
    }
}
