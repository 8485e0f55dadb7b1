/*
 * Binds address rows for the selection sheet: both convert overloads cast the item to AddressModel
 * and route through convertAddress. That method runs the base binding and registers the
 * select-address view as a child-click target.
 */
package com.lorbenia.mqds.ui.widget.address;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.http.message.address.AddressModel;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerItemViewHolder;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerQuickAdapter;

import java.util.List;

public class SelectAddressItemAdapter extends BaseCustomerQuickAdapter
{
    SelectAddressItemAdapter(List data)
    {
        super(R.layout.list_item_select_address, data);
    }

    protected void convertAddress(BaseCustomerItemViewHolder helper, AddressModel item)
    {
        super.convert(helper, item);
        // Without this registration, taps on the select view would not reach the adapter's
        // item-child click listener.
        helper.addOnClickListener(R.id.tv_select_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item)
    {
        convertAddress((BaseCustomerItemViewHolder) helper, (AddressModel) item);
    }

    @Override
    protected void convert(BaseCustomerItemViewHolder helper, Object item)
    {
        convertAddress(helper, (AddressModel) item);
    }
}
