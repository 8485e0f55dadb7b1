/*
 * Binds each spec group of a goods item to a row whose flow layout shows that group's values as
 * tags, marking the value already held in the shared selection map keyed by spec id. Tapping a tag
 * reports the group and the chosen index, or -1 when the tag is cleared, to the registered
 * listener. The adapter only reads the map and never writes to it.
 */
package com.lorbenia.mqds.ui.widget.spec;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.GoodsSpecItemBinding;
import com.lorbenia.mqds.http.message.goods.GoodsSpecSimple;
import com.lorbenia.mqds.http.message.goods.GoodsSpecSimple.SpecValue;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerItemViewHolder;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerQuickAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Set;

public class SpecItemAdapter extends BaseCustomerQuickAdapter {
    /**
     * Map from spec id to the chosen value, held by reference, so whoever passed it in can update
     * it and later row binds will see those changes.
     */
    private SparseArray<SpecValue> selectedValues;
    private OnSpecItemSelectListener selectListener;

    /**
     * selectedValues may be null, in which case no row starts with a tag selected.
     */
    SpecItemAdapter(List<GoodsSpecSimple> list, SparseArray<SpecValue> selectedValues) {
        super(R.layout.list_item_goods_spec, list);
        this.selectedValues = selectedValues;
    }

    /**
     * Each bind builds a fresh tag adapter and select listener, so a recycled row drops the
     * previous group's tags and callbacks.
     */
    protected void bindItem(BaseCustomerItemViewHolder helper, final GoodsSpecSimple item) {
        super.convert(helper, item);
        final GoodsSpecItemBinding binding = (GoodsSpecItemBinding) helper.getBinding();
        TagAdapter<SpecValue> tagAdapter = new TagAdapter<SpecValue>(item
                .getValueList()) {
            @Override
            public View getView(FlowLayout parent, int i, SpecValue specValue) {
                TextView v = (TextView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_goods_spec_value, binding.flowLayout, false);
                v.setText(specValue.getSpecValue());
                return v;
            }
        };
        // Pre-select the value chosen earlier for this spec, if any
        if (selectedValues != null && selectedValues.indexOfKey(item.getSpecId()) >= 0) {
            SpecValue value = selectedValues.get(item.getSpecId());
            List<SpecValue> list = item.getValueList();
            for (int i = 0; i < list.size(); i++) {
                SpecValue s = list.get(i);
                // Values are matched by id, not identity; e.g. a stored value with id 12 that sits
                // at index 2 of this group's list selects tag 2.
                if (value.getSpecValueId() == s.getSpecValueId()) {
                    tagAdapter.setSelectedList(i);
                    break;
                }
            }
        }
        binding.flowLayout.setAdapter(tagAdapter);
        binding.flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // An empty set means the user cleared the tag, so -1 is sent; otherwise only the
                // first position in the set is reported.
                Integer index = -1;
                if (!selectPosSet.isEmpty()) {
                    index = selectPosSet.iterator().next();
                }
                if (selectListener != null) {
                    selectListener.onItemSelected(item, index);
                }
            }
        });
    }

    public void setSelectListener(OnSpecItemSelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * The cast requires every holder the base adapter creates to be a BaseCustomerItemViewHolder,
     * or binding throws ClassCastException.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem((BaseCustomerItemViewHolder) helper, (GoodsSpecSimple) item);
    }

    @Override
    protected void convert(BaseCustomerItemViewHolder helper, Object item) {
        bindItem(helper, (GoodsSpecSimple) item);
    }

    /**
     * Receives the group and the tapped index in its value list, or -1 when the group's tag was
     * cleared.
     */
    public interface OnSpecItemSelectListener {
        void onItemSelected(GoodsSpecSimple spec, int position);
    }

}
