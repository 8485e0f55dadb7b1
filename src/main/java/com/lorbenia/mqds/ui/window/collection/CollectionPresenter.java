/*
 * Sends the collection screen's requests and turns replies into view updates, dispatching on the
 * request path in onSuccess. collectionRequest is shared with the activity: the page advances by
 * one after each list reply and is reset to 1 by the activity on refresh. One pending row position
 * is kept for the cancel reply.
 */
package com.lorbenia.mqds.ui.window.collection;

import com.google.gson.reflect.TypeToken;
import com.lorbenia.mqds.http.message.cart.AddCartRequest;
import com.lorbenia.mqds.http.message.collection.CollectCancelRequest;
import com.lorbenia.mqds.http.message.collection.GoodsCollectionModel;
import com.lorbenia.mqds.http.message.collection.GoodsCollectionRequest;

import java.util.List;

import qi.android.library.app.info.Info;
import qi.android.library.utils.GsonUtils;

public class CollectionPresenter extends CollectionContract.CollectionPresenterBase {


    /**
     * Package-visible so the activity can read and reset the page number.
     */
    GoodsCollectionRequest collectionRequest =
            new GoodsCollectionRequest();

    /**
     * Holds the row of the most recent cancel request until its reply arrives.
     */
    private int removedPosition;

    @Override
    void addToCart(int goodId, int productId) {
        AddCartRequest cartRequest = new AddCartRequest();
        cartRequest.setMemberId(Info.getMemberId());
        cartRequest.setGoodsId(goodId);
        // With a product id above 0, quantity 1 and the product id are sent; otherwise only the
        // goods id identifies the item.
        if(productId > 0) {
            cartRequest.setNum(1);
            cartRequest.setProductId(productId);
        }

        cartRequest.setActivityId(0);
        cartRequest.setShowCartData(0);
        sendPost(cartRequest, "cart/add-product", true);
    }

    @Override
    public void onSuccess(String message, String url) {
        switch (url) {
            case "cart/add-product":
                showToast("添加购物车成功！");
                break;
            case "collect/collect-list":
                List<GoodsCollectionModel> models =
                        GsonUtils.fromJson(message,
                                new TypeToken<List<GoodsCollectionModel>>() {}.getType());
                view.showGoodsList(models);
                // Advances the page only after a successful reply has been shown, so a failed
                // request retries the same page.
                collectionRequest.setPage(
                        collectionRequest.getPage() + 1);
                break;
            case "collect/cancle-collect":
                view.removeItem(removedPosition);
                break;
        }
    }

    @Override
    void loadCollectList(boolean loading) {
        // A page of 0 is treated as 1, so the first request asks for page 1.
        if(collectionRequest.getPage() == 0)
            collectionRequest.setPage(1);
        collectionRequest.setMemberId(Info.getMemberId());
        sendPost(collectionRequest, "collect/collect-list", loading);
    }

    @Override
    void cancelCollect(int favoriteId, int position) {
        removedPosition = position;
        CollectCancelRequest cancelRequest = new CollectCancelRequest();
        cancelRequest.setMemberId(Info.getMemberId());
        cancelRequest.setFavoriteId(String.valueOf(favoriteId));
        sendPost(cancelRequest, "collect/cancle-collect", true);
    }
}
