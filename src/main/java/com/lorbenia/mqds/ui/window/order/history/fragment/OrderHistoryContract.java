/*
 * Defines how the order history list's view and presenter talk to each other. The presenter loads
 * pages of orders and runs actions on single orders, then reports back through the view callbacks,
 * with one callback for each kind of successful result.
 */
package com.lorbenia.mqds.ui.window.order.history.fragment;

import com.lorbenia.mqds.http.message.order.history.OrderHistoryModel;
import com.lorbenia.mqds.http.message.order.pay.OrderProduct;
import com.lorbenia.mqds.ui.base.BasePresenter;
import com.lorbenia.mqds.ui.base.MvpView;

import java.util.List;

public interface OrderHistoryContract {

    interface OrderHistoryView extends MvpView {

        void showOrders(List<OrderHistoryModel> list, boolean isRefresh);

        void onOperationSuccess();

        void onAddCartSuccess();

        void onConfirmReceiptSuccess();
    }

    /**
     * The abstract methods are package-private, so implementations and callers must live in this
     * package.
     */
    abstract class BaseOrderHistoryPresenter extends BasePresenter<OrderHistoryView> {

        abstract void loadOrders(boolean showDialog);

        abstract void addToCart(List<OrderProduct> orderGoods);

        abstract void confirmReceipt(int orderId);

        abstract void cancelOrder(int orderId);

        abstract void deleteOrder(int orderId);
    }
}
