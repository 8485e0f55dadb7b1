/*
 * Binds each Category row to a TagFlowLayout and keeps the single chosen category id in one field
 * that all rows share. Both convert overloads cast and hand over to bindItem, which builds a fresh
 * TagAdapter, marks the tag whose catId matches the stored id, and only then attaches the adapter
 * and a select listener. The listener writes the tapped id, or null, into the shared field and
 * posts a full rebind. Each row then works out its checked tag again from that field. Callers read
 * the choice through getSelectedCatId.
 */
package com.lorbenia.mqds.ui.window.search;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ListItemSearchFilterBinding;
import com.lorbenia.mqds.http.message.category.Category;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerItemViewHolder;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerQuickAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Filter rows of the search drawer: a category name over tags of its child categories. One
 * category can be chosen in the whole list; choosing a tag clears the others.
 */
public class SearchFilterAdapter extends BaseCustomerQuickAdapter {
    /**
     * Category id of the chosen tag, or null when nothing is chosen. Rows keep no checked state of
     * their own; each bind rebuilds it from this field.
     */
    private String selectedCatId;

    SearchFilterAdapter() {
        super(R.layout.list_item_search_filter, null);
    }

    public String getSelectedCatId() {
        return selectedCatId;
    }

    public void clearSelection() {
        selectedCatId = null;
        // Rebinding every row is what clears the tags: in bindItem no tag id equals null, so no
        // row marks a tag.
        notifyDataSetChanged();
    }

    protected void bindItem(BaseCustomerItemViewHolder helper, Category item) {
        super.convert(helper, item);
        final ListItemSearchFilterBinding binding = (ListItemSearchFilterBinding) helper.getBinding();
        // A category without children offers itself as its only tag.
        final List<Category> tags = item.getChildList() != null && item.getChildList().size() > 0
                ? item.getChildList() : Collections.singletonList(item);
        TagAdapter<Category> tagAdapter = new TagAdapter<Category>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, Category category) {
                TextView v = (TextView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_goods_spec_value, binding.flowLayout, false);
                v.setText(category.getName());
                return v;
            }
        };
        // Only the first tag with a matching id is marked. For example, children A (id "3") and B
        // (id "7") with "7" stored give setSelectedList(1). A tag with a null id never matches.
        // This runs before setAdapter so that the layout builds the tag already checked.
        for (int i = 0; i < tags.size(); i++) {
            if (tags.get(i).getCatId() != null && tags.get(i).getCatId().equals(selectedCatId)) {
                tagAdapter.setSelectedList(i);
                break;
            }
        }
        binding.flowLayout.setAdapter(tagAdapter);
        binding.flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if (selectPosSet.isEmpty()) {
                    selectedCatId = null;
                } else {
                    // One position is taken from the set, and its tag's id becomes the choice;
                    // that id is null if the category has none.
                    selectedCatId = tags.get(selectPosSet.iterator().next()).getCatId();
                }
                // Other rows drop their tag when they are bound again.
                binding.flowLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        // Posted so that the rebind runs after the tap's handling returns, because
                        // rebinding this row calls setAdapter, which removes the tapped tag view.
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // A holder that is not a BaseCustomerItemViewHolder fails this cast with a
        // ClassCastException.
        bindItem((BaseCustomerItemViewHolder) helper, (Category) item);
    }

    @Override
    protected void convert(BaseCustomerItemViewHolder helper, Object item) {
        bindItem(helper, (Category) item);
    }
}
