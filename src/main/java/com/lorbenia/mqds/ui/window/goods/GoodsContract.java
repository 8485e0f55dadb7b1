package com.lorbenia.mqds.ui.window.goods;

import com.lorbenia.mqds.http.message.goods.GoodsInfoResponse;
import com.lorbenia.mqds.ui.base.BasePresenter;
import com.lorbenia.mqds.ui.base.MvpView;

public interface GoodsContract {

    /**
     * showGoodsInfo gets the loaded goods; showCollected the favourite id after a collect change,
     * null once the favourite is cancelled.
     */
    interface GoodsView extends MvpView {
        void showGoodsInfo(GoodsInfoResponse response);

        void showCollected(Integer favoriteId);
    }

    abstract class GoodsPresenterBase extends BasePresenter<GoodsView> {

        abstract void loadGoodsInfo(int goodsId);

        abstract void addCollect(int goodsId);

        abstract void cancelCollect(int favoriteId);

        abstract void addToCart(int goodsId, int productId, int num);
    }
}
