/*
 * Renders the right pane from CategoryItem rows of two kinds. Type 1 shows a child category's name
 * as a header, and type 2 shows that child's own children as a three-column image grid. Clicks on
 * grid images go to the listener with the grandchild category at the tapped position.
 */
package com.lorbenia.mqds.ui.window.category;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.home.CategoryItem;
import com.lorbenia.mqds.http.message.category.Category;

import java.util.List;

public class RightItemAdapter extends BaseMultiItemQuickAdapter {


    public interface RightItemListener{
        void onChildItemClick(Category category);
    }

    private RightItemListener clickListener ;
    private Context context ;

    public RightItemAdapter(Context context,List<CategoryItem> data) {
        super(data);
        this.context = context ;
        // These type codes must match the ones used when building CategoryItem rows: 1 for
        // headers, 2 for grids.
        addItemType(1, R.layout.category_right_item_top);
        addItemType(2, R.layout.category_right_item);
    }

    protected void bindItem(BaseViewHolder holder, final CategoryItem item){
        if(item.getItemType() == 1){
            holder.setText(R.id.tv_top_name,item.getCategory().getName()) ;
        }else if(item.getItemType() == 2){
            RecyclerView contentList = holder.getView(R.id.list_item_content);
            // A new grid adapter is made on every bind, built from the child's own child list.
            RightItemImgAdapter imgAdapter = new RightItemImgAdapter(item.getCategory().getChildList());
            contentList.setLayoutManager(new GridLayoutManager(context,3));
            contentList.setAdapter(imgAdapter) ;
            imgAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if(clickListener != null){
                        clickListener.onChildItemClick(item.getCategory().getChildList().get(position));
                    }
                }
            });
        }
    }

    public void setClickListener(RightItemListener clickListener){
        this.clickListener = clickListener ;
    }

    @Override
    protected void convert( BaseViewHolder holder,  Object item) {
        CategoryItem categoryItem = (CategoryItem) item ;
        bindItem(holder,categoryItem);

    }

}
