package com.lorbenia.mqds.ui.window.order.detail;

import com.lorbenia.mqds.http.message.order.detail.OrderDetail;
import com.lorbenia.mqds.ui.base.BasePresenter;
import com.lorbenia.mqds.ui.base.MvpView;

/**
 * 订单详情
 */
public interface OrderDetailContract {

    interface OrderDetailView extends MvpView {

        void showOrderDetail(OrderDetail detail);
    }

    abstract class OrderDetailPresenter extends BasePresenter<OrderDetailView> {

        abstract void loadOrderDetail(int orderId);
    }
}
