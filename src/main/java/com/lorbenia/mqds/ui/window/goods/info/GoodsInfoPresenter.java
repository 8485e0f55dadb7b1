/*
 * Loads the member's addresses and adds recommended goods to the cart. Each request goes out
 * through sendPost, and its reply arrives in onSuccess keyed by the action string. The address
 * list is cached after the first fetch and handed to the view every time it is asked for.
 */
package com.lorbenia.mqds.ui.window.goods.info;

import com.google.gson.reflect.TypeToken;
import com.lorbenia.mqds.http.message.address.AddressModel;
import com.lorbenia.mqds.http.message.address.AddressRequest;
import com.lorbenia.mqds.http.message.cart.AddCartRequest;

import java.lang.reflect.Type;
import java.util.List;

import qi.android.library.app.info.Info;
import qi.android.library.utils.GsonUtils;

public class GoodsInfoPresenter
        extends GoodsInfoContract.Presenter {

    /**
     * Cached addresses from the last successful fetch; null or empty means loadAddresses asks the
     * server again.
     */
    private List<AddressModel> addressList;

    @Override
    public void onSuccess(String data, String action) {
        // These action strings must match the ones passed to sendPost; any other action is
        // ignored.
        switch (action) {
            case "address/address-list":
                Type addressType = new TypeToken<List<AddressModel>>() {
                }.getType();
                addressList = GsonUtils.fromJson(data, addressType);
                view.showAddresses(addressList);
                break;
            case "cart/add-product":
                showToast("加入购物车成功！");
                break;
        }
    }

    public void loadAddresses() {
        if (addressList != null && addressList.size() > 0) {
            view.showAddresses(addressList);
        } else {
            AddressRequest addressRequest = new AddressRequest();
            addressRequest.setMemberId(Info.getMemberId());
            sendPost(addressRequest, "address/address-list", true);
        }
    }

    @Override
    void addToCart(int goodsId, int productId) {
        AddCartRequest cartRequest = new AddCartRequest();
        cartRequest.setMemberId(Info.getMemberId());
        cartRequest.setGoodsId(goodsId);
        // A positive product id sends quantity 1 with that product; zero or a negative id sends
        // only the goods id.
        if (productId > 0) {
            cartRequest.setNum(1);
            cartRequest.setProductId(productId);
        }
        cartRequest.setActivityId(0);
        cartRequest.setShowCartData(0);
        sendPost(cartRequest, "cart/add-product", true);
    }
}
