/*
 * Lists saved search keywords for SearchBeforeActivity, starting with no data until it is set, and
 * sends taps and long presses on each row's layout to that activity's child listeners.
 */
package com.lorbenia.mqds.ui.window.search.before;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.db.SearchHistory;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerItemViewHolder;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerQuickAdapter;

public class SearchHistoryItemAdapter extends BaseCustomerQuickAdapter<SearchHistory> {
    SearchHistoryItemAdapter() {
        super(R.layout.list_item_search_history, null);
    }

    @Override
    protected void convert(BaseCustomerItemViewHolder helper, SearchHistory item) {
        super.convert(helper, item);
        helper.addOnLongClickListener(R.id.layout_item_search_history);
        helper.addOnClickListener(R.id.layout_item_search_history);
    }
}
