package com.lorbenia.mqds.ui.window.address;

import android.support.annotation.Nullable;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.http.message.address.AddressModel;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerItemViewHolder;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerQuickAdapter;

import java.util.List;

/**
 * 收货地址adapter. The default check, delete and edit reach AddressActivity.onItemChildClick.
 */
public class AddressItemAdapter extends BaseCustomerQuickAdapter<AddressModel> {

    AddressItemAdapter(@Nullable List<AddressModel> data) {
        super(R.layout.list_item_address, data);
    }

    @Override
    protected void convert(BaseCustomerItemViewHolder helper, AddressModel item) {
        super.convert(helper, item);
        helper.addOnClickListener(R.id.cb_default);
        helper.addOnClickListener(R.id.tv_item_delete);
        helper.addOnClickListener(R.id.tv_item_edit);
    }
}
