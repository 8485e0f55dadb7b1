/*
 * Defines how the collection list screen and its presenter talk: the view shows pages and removes
 * rows, and the presenter loads pages, adds to the cart and cancels collections.
 */
package com.lorbenia.mqds.ui.window.collection;

import com.lorbenia.mqds.http.message.collection.GoodsCollectionModel;
import com.lorbenia.mqds.ui.base.BasePresenter;
import com.lorbenia.mqds.ui.base.MvpView;

import java.util.List;

public interface CollectionContract {

    abstract class CollectionPresenterBase extends BasePresenter<CollectionView> {

        abstract void addToCart(int goodId, int productId);

        abstract void loadCollectList(boolean showLoading);

        /**
         * The position identifies the row to remove once the cancellation succeeds.
         */
        abstract void cancelCollect(int favoriteId, int position);
    }

    interface CollectionView extends MvpView {

        void showGoodsList(List<GoodsCollectionModel> goodsCollectionModels);

        void removeItem(int position);
    }
}
