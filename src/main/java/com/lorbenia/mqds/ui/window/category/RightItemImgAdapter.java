/*
 * Binds one grandchild category per grid cell, showing its name and loading its image.
 */
package com.lorbenia.mqds.ui.window.category;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.http.message.category.Category;
import com.lorbenia.mqds.ui.adapter.CommonBindings;

import java.util.List;

public class RightItemImgAdapter extends BaseQuickAdapter {

    RightItemImgAdapter(List data) {
        super(R.layout.category_right_item_content, data);
    }

    protected void bindChildItem(BaseViewHolder holder,  final Category childItem){
        holder.setText(R.id.iv_category_item_name,childItem.getName()) ;
        CommonBindings.loadImage(holder.getView(R.id.iv_category_item),childItem.getImage());
        // Registers the image as a child-click target, which is what makes RightItemAdapter's
        // OnItemChildClickListener fire for that cell.
        holder.addOnClickListener(R.id.iv_category_item) ;
    }

    @Override
    protected void convert( BaseViewHolder holder,  Object item) {
        Category childItem = (Category) item ;
        bindChildItem(holder,childItem);
    }
}
