/*
 * Lists top-level categories as checkable rows and tracks which one is selected. Before any tap,
 * row 0 is shown as selected. A tap records the row's position and catId, queues redraws of the
 * old and new rows through a Handler, and tells the listener, which then fills the right pane.
 */
package com.lorbenia.mqds.ui.window.category;

import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.CategoryLeftItemBinding;
import com.lorbenia.mqds.http.message.category.Category;

import java.lang.ref.WeakReference;
import java.util.List;

import qi.android.library.widget.adapter.BindingViewHolder;

class LeftItemAdapter extends RecyclerView.Adapter {

    public interface LeftItemListener{
        void onLeftItemSelected(Category category);
    }

    /**
     * Starts at 0 to match the default highlight, so the first tap also redraws row 0 and clears
     * it.
     */
    private int selectedPos  ;
    /**
     * Selection is matched by catId rather than position; null means no tap yet.
     */
    private String selectedCatId = null ;
    private LeftItemListener listener ;
    private final List<Category> categories ;
    /**
     * Bound to the looper of the thread that built the adapter. Each message's what is the row
     * position to redraw, so redraws run after the click handler returns.
     */
    private Handler refreshHandler ;

    LeftItemAdapter(List<Category> categories ) {
        this.categories = categories ;
        this.refreshHandler = new RefreshHandler(new WeakReference<>(this)) ;
    }

    /**
     * Inflates each row through data binding so bindItem can set the name and selected state on
     * the generated binding.
     */
    public BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.category_left_item, parent,
                false));
    }


    public void setListener(LeftItemListener listener) {
        this.listener = listener;
    }

    public void bindItem(BindingViewHolder holder, int position) {
        final CategoryLeftItemBinding binding = (CategoryLeftItemBinding) holder.binding;
        Category category = categories.get(position);
        binding.setName(category.getName());
        boolean selected = category.getCatId().equals(selectedCatId) ;
        // Until the first tap, only row 0 counts as selected; after it, position 0 has no special
        // case.
        if(selectedCatId == null && position == 0){
            selected = true ;
        }
        binding.setSelected(selected);
        binding.checkView.setChecked(selected) ;
        // A fresh listener on each bind captures this row's category and position.
        binding.checkView.setOnClickListener(new LeftItemClickListener(category,position));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        bindItem((BindingViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        return createItemHolder(parent,viewType);
    }

    private static class RefreshHandler extends Handler {

        private LeftItemAdapter adapter ;

        RefreshHandler(WeakReference<LeftItemAdapter> adapterWeakReference){
            this.adapter = adapterWeakReference.get() ;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what carries the adapter position sent from onClick.
            adapter.notifyItemChanged(msg.what);
        }

    }

    private class LeftItemClickListener implements View.OnClickListener {
        private int position ;
        private Category category ;

        private LeftItemClickListener(Category category,int position) {
            this.category = category ;
            this.position = position ;
        }

        @Override
        public void onClick(View view) {
            int oldPos = selectedPos  ;
            selectedPos = position ;
            selectedCatId = category.getCatId();
            // redraw both the previously selected row and the newly selected one
            refreshHandler.sendEmptyMessage(oldPos);
            refreshHandler.sendEmptyMessage(position);
            if(listener!=null) ((LeftItemListener) listener).onLeftItemSelected(category);
        }
    }
}
