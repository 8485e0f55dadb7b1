/*
 * Binds IndexChildBottomItemModel items into the index_item_bottom_item layout and registers that
 * item's root layout for child-view clicks. Both convert overloads cast and forward to
 * convertBottomItem, so every item in the list must be that model type.
 */
package com.lorbenia.mqds.ui.window.index;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.http.message.index.IndexChildBottomItemModel;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerItemViewHolder;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerQuickAdapter;

import java.util.List;

public class IndexBottomItemAdapter extends BaseCustomerQuickAdapter {

    IndexBottomItemAdapter(List data) {
        super(R.layout.index_item_bottom_item, data);
    }

    protected void convertBottomItem(BaseCustomerItemViewHolder holder, IndexChildBottomItemModel model) {
        // Calls the parent's convert rather than this class's override, which would loop back
        // here.
        super.convert(holder, model);
        holder.addOnClickListener(R.id.layout_index_item_bottom);
    }

    @Override
    protected void convert(BaseViewHolder customerHolder, Object item) {
        convertBottomItem((BaseCustomerItemViewHolder) customerHolder, (IndexChildBottomItemModel) item);
    }

    @Override
    protected void convert(BaseCustomerItemViewHolder customerHolder, Object item) {
        convertBottomItem(customerHolder, (IndexChildBottomItemModel) item);
    }
}
