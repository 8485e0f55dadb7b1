/*
 * Defines the contract between the shopping cart screen and its presenter. The view side receives
 * cart rows, recommendations, delete results, reload requests and total updates. The presenter
 * side loads the cart, deletes or collects rows by cart id, changes or sets quantities, and adds
 * recommended goods to the cart.
 */
package com.lorbenia.mqds.ui.window.cart;

import com.lorbenia.mqds.http.message.cart.CartGoodsModel;
import com.lorbenia.mqds.http.message.recommend.RecommendGoodsModel;
import com.lorbenia.mqds.ui.base.BasePresenter;
import com.lorbenia.mqds.ui.base.MvpView;

import java.util.List;

public interface CartContract {

    interface CartView extends MvpView {

        void showCart(List<CartGoodsModel> list);

        void onDeleteSuccess();

        void showRecommend(List<RecommendGoodsModel> goodsModels);

        void refreshCart();

        void updateTotals();
    }

    abstract class BaseCartPresenter extends BasePresenter<CartView> {

        /**
         * When loading is true, the caller wants a loading indicator. The fragment passes false
         * for refreshes and paging, which show the swipe spinner instead.
         */
        abstract void loadCart(boolean loading);

        abstract void deleteCarts(List<Integer> checkedCartIds);

        abstract void changeNum(CartGoodsModel goods, boolean plus);

        abstract void updateNum(CartGoodsModel goodsModel, int num);

        abstract void collectGoods(List<Integer> checkedCartIds);

        abstract void addToCart(int goodsId, int productId);
    }
}
