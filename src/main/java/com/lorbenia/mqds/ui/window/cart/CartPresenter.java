/*
 * Drives the cart screen. Each user action builds a request that carries the member id from Info
 * and posts it under an action path, and onSuccess uses that same path to pick the view callback.
 * A quantity change takes two steps: updateNum records the target item and count, and only a
 * successful cart/update-num reply writes the count into the item and asks the view to recompute
 * totals. Cart listing reuses one request object, whose page counter advances after every list
 * reply.
 */
package com.lorbenia.mqds.ui.window.cart;

import com.lorbenia.mqds.http.message.cart.AddCartRequest;
import com.lorbenia.mqds.http.message.cart.CartCollectRequest;
import com.lorbenia.mqds.http.message.cart.CartDeleteRequest;
import com.lorbenia.mqds.http.message.cart.CartGoodsModel;
import com.lorbenia.mqds.http.message.cart.CartGoodsRequest;
import com.lorbenia.mqds.http.message.cart.CartGoodsResponse;
import com.lorbenia.mqds.http.message.cart.CartResponse;
import com.lorbenia.mqds.http.message.cart.UpdateCartGoodsNumRequest;
import com.lorbenia.mqds.http.message.recommend.RecommendGoodsModel;

import java.util.List;

import qi.android.library.app.info.Info;
import qi.android.library.utils.GsonUtils;

public class CartPresenter extends CartContract.BaseCartPresenter {

    /**
     * Item and count from the latest updateNum call, applied in onSuccess; a second call before
     * the reply replaces both.
     */
    private CartGoodsModel selectedGoods;
    private int pendingNum;
    /**
     * Kept across loads so the page number persists; loadCart only refreshes the member id before
     * each send.
     */
    CartGoodsRequest cartGoodsRequest = new CartGoodsRequest() ;

    @Override
    void addToCart(int goodId,int productId ) {
        AddCartRequest request = new AddCartRequest();
        request.setMemberId(Info.getMemberId());
        request.setGoodsId(goodId);
        // Quantity and product are set only for a positive productId; with 0 or less the request
        // carries just the goods id.
        if(productId >0) {
            request.setNum(1);
            request.setProductId(productId);
        }
        request.setActivityId(0);
        request.setShowCartData(0);
        sendPost(request, "cart/add-product",true) ;
    }

    @Override
    public void onSuccess(String data, String action) {
        switch (action){
            case "cart/add-product":
                view.refreshCart();
                break;
            case "cart/delete-goods":
                view.onDeleteSuccess();
                break;
            case "cart/update-num":
                selectedGoods.setNum(pendingNum);
                view.updateTotals();
                break;
            case "collect/cart-collect":
                showToast("收藏成功！");
                break;
            case "cart/goods-list":
                CartResponse cartResponse = GsonUtils.fromJson(data, CartResponse.class) ;
                // Cart items are shown only while the page is at most 1: at page 1 the list is
                // shown and the page becomes 2, so a later load updates only the recommendations.
                if(cartGoodsRequest.getPage() <=1 ) {
                    CartGoodsResponse cartList = cartResponse.getCartList() ;
                    // The nested cart list has its own status code, where "00" means success; any
                    // other code shows its message instead.
                    if ("00".equals(cartList.getCode())) {
                        view.showCart(cartList.getData());
                    } else {
                        showToast(cartList.getMsg());
                    }
                }

                List<RecommendGoodsModel> recList = cartResponse.getRecList() ;
             view.showRecommend(recList);
              cartGoodsRequest.setPage(cartGoodsRequest.getPage()+1) ;
                break;
        }
    }

    @Override
    void collectGoods(List<Integer> selections) {

        // Puts a comma after each id, so [3, 7] becomes "3,7,"; an empty selection sends an empty
        // string.
        StringBuilder sb = new StringBuilder() ;
        for (Integer cartId : selections) {
            sb.append(cartId).append(",") ;
        }

        CartCollectRequest request = new CartCollectRequest() ;
        request.setCartIds(sb.toString());
        request.setMemberId(Info.getMemberId());
        sendPost(request, "collect/cart-collect",true) ;
    }

    @Override
    void loadCart(boolean showTip) {
        cartGoodsRequest.setMemberId(Info.getMemberId());
        sendPost(cartGoodsRequest, "cart/goods-list",showTip) ;
    }

    @Override
    public void onFailure(String errorMessage, String action) {
        switch (action){
            case "cart/update-num":
                break;
        }
    }

    @Override
    void changeNum(CartGoodsModel goodsItem, boolean isIncrease) {
        // Steps the count by one and passes it to updateNum; no lower bound is applied here, so
        // decreasing 1 sends 0.
        int currentNum = goodsItem.getNum() ;

        if(isIncrease)
            currentNum++ ;
        else currentNum-- ;

        updateNum(goodsItem,currentNum);
    }

    @Override
    void updateNum(CartGoodsModel goodsItem, int newNum) {

        selectedGoods = goodsItem ;
        pendingNum = newNum ;
        UpdateCartGoodsNumRequest request = new UpdateCartGoodsNumRequest() ;
        request.setCartId(goodsItem.getCartId());
        request.setMemberId(Info.getMemberId());
        request.setNum(newNum);
        request.setProductId(goodsItem.getProductId());
        sendPost(request, "cart/update-num",true) ;
    }

    @Override
    void deleteCarts(List<Integer> selections) {

        StringBuilder sb = new StringBuilder() ;
        for (Integer cartId : selections) {
            sb.append(cartId).append(",") ;
        }

        CartDeleteRequest request = new CartDeleteRequest() ;
        request.setCartId(sb.toString()) ;
        request.setMemberId(Info.getMemberId());
        sendPost(request, "cart/delete-goods",true) ;

    }
}
