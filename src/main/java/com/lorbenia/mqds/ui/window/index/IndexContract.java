/*
 * Pairs the index screen's view, which is told when loading ends, with a presenter base that loads
 * data and adds goods to the cart.
 */
package com.lorbenia.mqds.ui.window.index;

import com.lorbenia.mqds.ui.base.BasePresenter;
import com.lorbenia.mqds.ui.base.MvpView;

public interface IndexContract {

    interface IndexView extends MvpView {

        void onDataLoaded();
    }

    abstract class BaseIndexPresenter extends BasePresenter<IndexContract.IndexView> {

        abstract void loadData();

        abstract void addToCart(int goodsId, int productId);
    }
}
