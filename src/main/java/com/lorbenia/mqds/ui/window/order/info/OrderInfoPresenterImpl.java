/*
 * Sends the order-info and address-list requests and routes each reply, by its request path, to
 * the matching view method. The address list is cached once it loads.
 */
package com.lorbenia.mqds.ui.window.order.info;

import com.google.gson.reflect.TypeToken;
import com.lorbenia.mqds.http.message.address.AddressModel;
import com.lorbenia.mqds.http.message.address.AddressRequest;
import com.lorbenia.mqds.http.message.order.pay.OrderPayInfoRequest;
import com.lorbenia.mqds.http.message.order.pay.OrderPayInfoResponse;

import java.util.List;

import qi.android.library.app.info.Info;
import qi.android.library.utils.GsonUtils;

public class OrderInfoPresenterImpl extends OrderInfoContract.OrderInfoPresenter {

    /**
     * Null until the first address reply arrives. Later loadAddressList calls reuse it.
     */
    private List<AddressModel> addressList;

    @Override
    void loadOrderPayInfo(String productIdAndNum) {
        OrderPayInfoRequest request = new OrderPayInfoRequest();
        request.setMemberId(Info.getMemberId());
        request.setProductIdAndNum(productIdAndNum);
        sendPost(request, "order/order-selectDlyAndPayment", true);
    }

    @Override
    void loadAddressList() {
        // A non-empty cached list is shown without a new request. A null or empty one is requested
        // again.
        if (addressList != null && addressList.size() > 0) {
            view.showAddressList(addressList);
        } else {
            AddressRequest request = new AddressRequest();
            request.setMemberId(Info.getMemberId());
            sendPost(request, "address/address-list", true);
        }
    }

    @Override
    public void onSuccess(String json, String path) {
        // Each case label must equal the path given to sendPost. Replies for any other path are
        // ignored.
        switch (path) {
            case "order/order-selectDlyAndPayment":
                OrderPayInfoResponse orderPayInfo = GsonUtils.fromJson(json, OrderPayInfoResponse.class);
                view.showOrderPayInfo(orderPayInfo);
                break;
            case "address/address-list":
                // The TypeToken keeps the List element type, so Gson builds AddressModel objects.
                addressList = GsonUtils.fromJson(json, new TypeToken<List<AddressModel>>() {
                }.getType());
                view.showAddressList(addressList);
                break;
        }
    }

}
