package com.lorbenia.mqds.ui.window.goods;

import com.lorbenia.mqds.http.message.cart.AddCartRequest;
import com.lorbenia.mqds.http.message.collection.CollectAddRequest;
import com.lorbenia.mqds.http.message.collection.CollectCancelRequest;
import com.lorbenia.mqds.http.message.collection.GoodsCollectionModel;
import com.lorbenia.mqds.http.message.goods.GoodsInfoRequest;
import com.lorbenia.mqds.http.message.goods.GoodsInfoResponse;

import qi.android.library.app.info.Info;
import qi.android.library.utils.GsonUtils;

public class GoodsPresenter extends GoodsContract.GoodsPresenterBase {

    @Override
    public void onSuccess(String data, String path) {
        switch (path) {
            case "goods/goods-info":
                view.showGoodsInfo(GsonUtils.fromJson(data, GoodsInfoResponse.class));
                break;
            case "collect/add-collect":
                // The reply carries the new favourite's id, needed to cancel it later.
                GoodsCollectionModel collect = GsonUtils.fromJson(data, GoodsCollectionModel.class);
                view.showCollected(collect.getFavoriteId());
                showToast("收藏成功！");
                break;
            case "collect/cancle-collect":
                view.showCollected(null);
                showToast("已取消收藏！");
                break;
            case "cart/add-product":
                showToast("加入购物车成功！");
                break;
        }
    }

    @Override
    void loadGoodsInfo(int goodsId) {
        GoodsInfoRequest request = new GoodsInfoRequest();
        request.setGoodsId(goodsId);
        // 0 when logged out; the reply then names no favourite.
        request.setMemberId(Info.getMemberId());
        sendPost(request, "goods/goods-info", true);
    }

    @Override
    void addCollect(int goodsId) {
        CollectAddRequest request = new CollectAddRequest();
        request.setMemberId(Info.getMemberId());
        request.setGoodsId(goodsId);
        sendPost(request, "collect/add-collect", true);
    }

    @Override
    void cancelCollect(int favoriteId) {
        CollectCancelRequest request = new CollectCancelRequest();
        request.setMemberId(Info.getMemberId());
        request.setFavoriteId(String.valueOf(favoriteId));
        sendPost(request, "collect/cancle-collect", true);
    }

    @Override
    void addToCart(int goodsId, int productId, int num) {
        AddCartRequest request = new AddCartRequest();
        request.setMemberId(Info.getMemberId());
        request.setGoodsId(goodsId);
        // As elsewhere, the quantity and product go along only for a chosen product.
        if (productId > 0) {
            request.setNum(num);
            request.setProductId(productId);
        }
        request.setActivityId(0);
        request.setShowCartData(0);
        sendPost(request, "cart/add-product", true);
    }
}
