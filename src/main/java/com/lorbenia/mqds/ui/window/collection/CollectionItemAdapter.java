/*
 * Binds collected-goods rows for the collection list and routes row taps, cart-button taps and row
 * long presses to the adapter's child-click listeners, which the activity implements.
 */
package com.lorbenia.mqds.ui.window.collection;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.http.message.collection.GoodsCollectionModel;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerItemViewHolder;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerQuickAdapter;

public class CollectionItemAdapter
        extends BaseCustomerQuickAdapter<GoodsCollectionModel> {

    CollectionItemAdapter() {
        // Starts with no data; rows arrive through setNewData and addData.
        super(R.layout.list_item_collection_goods, null);
    }

    @Override
    protected void convert(BaseCustomerItemViewHolder helper,
                           GoodsCollectionModel goodsCollectionModel) {
        // The base class binds the row first; the listeners registered below only forward events.
        super.convert(helper, goodsCollectionModel);
        helper.addOnClickListener(R.id.layout_item_goods);
        helper.addOnClickListener(R.id.ib_add_cart);
        helper.addOnLongClickListener(R.id.layout_item_goods);
    }
}
