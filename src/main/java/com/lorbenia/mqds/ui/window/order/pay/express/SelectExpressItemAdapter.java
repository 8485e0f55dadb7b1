/*
 * Binds each delivery option row and makes its row container clickable, so taps reach the
 * item-child-click listener that the dialog sets. The field binding itself is left to the base
 * adapter's convert.
 */
package com.lorbenia.mqds.ui.window.order.pay.express;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.http.message.order.pay.DlyList;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerItemViewHolder;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerQuickAdapter;

import java.util.List;

public class SelectExpressItemAdapter extends BaseCustomerQuickAdapter<DlyList> {

    SelectExpressItemAdapter(List<DlyList> expressList) {
        super(R.layout.list_item_select_express, expressList);
    }

    protected void convertExpressItem(BaseCustomerItemViewHolder holder, DlyList express) {
        super.convert(holder, express);
        // Registering this id routes row taps to ExpressSelectDialog.onItemChildClick with the
        // row's position.
        holder.addOnClickListener(R.id.layout_select_express);
    }

    @Override
    protected void convert(BaseCustomerItemViewHolder holder, DlyList express) {
        convertExpressItem(holder, express);
    }

}
