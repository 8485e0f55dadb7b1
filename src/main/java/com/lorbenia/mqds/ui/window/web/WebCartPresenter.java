/*
 * Posts a product to the cart for the web page screen and shows a toast when the cart/add-product
 * reply succeeds; other API replies are ignored.
 */
package com.lorbenia.mqds.ui.window.web;

import com.lorbenia.mqds.http.message.cart.AddCartRequest;

import qi.android.library.app.info.Info;

public class WebCartPresenter extends WebCartContract.CartPresenter {
    @Override
    void addToCart(int goodsId, int productId) {
        AddCartRequest request = new AddCartRequest();
        request.setMemberId(Info.getMemberId());
        request.setGoodsId(goodsId);
        // A product id of 0 or less sends only the goods id, with no quantity or product id set.
        if (productId > 0) {
            request.setNum(1);
            request.setProductId(productId);
        }
        request.setActivityId(0);
        request.setShowCartData(0);
        sendPost(request, "cart/add-product", true);
    }

    @Override
    public void onSuccess(String data, String apiName) {
        switch (apiName) {
            case "cart/add-product":
                showToast("添加购物车成功！");
                break;
        }
    }
}
