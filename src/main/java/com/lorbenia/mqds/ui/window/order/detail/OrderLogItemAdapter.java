package com.lorbenia.mqds.ui.window.order.detail;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.http.message.order.detail.OrderLog;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerQuickAdapter;

/**
 * 订单日志
 */
public class OrderLogItemAdapter extends BaseCustomerQuickAdapter<OrderLog> {

    OrderLogItemAdapter() {
        super(R.layout.list_item_order_log);
    }
}
