/*
 * Pairs the order-info screen with its presenter. The presenter loads order pay info and
 * addresses, and the view receives each result through a show method.
 */
package com.lorbenia.mqds.ui.window.order.info;

import com.lorbenia.mqds.http.message.address.AddressModel;
import com.lorbenia.mqds.http.message.order.pay.OrderPayInfoResponse;
import com.lorbenia.mqds.ui.base.BasePresenter;
import com.lorbenia.mqds.ui.base.MvpView;

import java.util.List;

public interface OrderInfoContract {

    interface OrderInfoView extends MvpView {

        void showOrderPayInfo(OrderPayInfoResponse response);

        void showAddressList(List<AddressModel> addressList);
    }

    abstract class OrderInfoPresenter extends BasePresenter<OrderInfoView> {

        /**
         * Takes the product-and-quantity string passed to the screen.
         */
        abstract void loadOrderPayInfo(String productIdAndNum);

        abstract void loadAddressList();
    }
}
