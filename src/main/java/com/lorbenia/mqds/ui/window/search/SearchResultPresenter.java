/*
 * Drives the search results screen: it posts a shared search request, hands the returned goods and
 * categories to the view, and posts a chosen product to the cart. Both replies arrive through
 * onSuccess and are told apart by API name; replies under any other name are ignored.
 */
package com.lorbenia.mqds.ui.window.search;

import com.lorbenia.mqds.http.message.cart.AddCartRequest;
import com.lorbenia.mqds.http.message.search.GoodsSearchRequest;
import com.lorbenia.mqds.http.message.search.GoodsSearchResponse;

import qi.android.library.app.info.Info;
import qi.android.library.utils.GsonUtils;

public class SearchResultPresenter extends SearchContract.SearchPresenterBase {
    /**
     * Kept across calls, so its page counter carries over from one loadGoods to the next.
     */
    protected GoodsSearchRequest searchRequest = new GoodsSearchRequest();

    @Override
    void onLoadProgress(int goodsId, int productId) {
        AddCartRequest request = new AddCartRequest();
        request.setMemberId(Info.getMemberId());
        request.setGoodsId(goodsId);
        // Without a positive product id, neither quantity nor product id is set, and the request
        // keeps its defaults for both.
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
            case "goods/search":
                final GoodsSearchResponse response = GsonUtils.fromJson(data, GoodsSearchResponse.class);
                view.showGoods(response.getData());
                view.showCategories(response.getClassify());
                // Advanced only after a successful reply, so if page is 1 the next loadGoods asks
                // for page 2; a failed request leaves the page unchanged.
                searchRequest.setPage(searchRequest.getPage() + 1);     //下一页
                break;
            case "cart/add-product":
                showToast("加入购物车成功！");
                break;
        }
    }


    @Override
    void loadGoods(boolean loadProgress) {
        sendPost(searchRequest, "goods/search", loadProgress);
    }
}
