package com.lorbenia.mqds.ui.window.search;

import com.lorbenia.mqds.http.message.category.Category;
import com.lorbenia.mqds.http.message.search.GoodsSearchModel;
import com.lorbenia.mqds.ui.base.BasePresenter;
import com.lorbenia.mqds.ui.base.MvpView;

import java.util.List;

public interface SearchContract {

    /**
     * showGoods gets one page of results; showCategories the categories the filter offers.
     */
    interface SearchView extends MvpView {
        void showGoods(List<GoodsSearchModel> goods);

        void showCategories(List<Category> categories);
    }

    /**
     * loadGoods requests the page held in the presenter's search request. onLoadProgress adds one
     * goods entry to the member's cart.
     */
    abstract class SearchPresenterBase extends BasePresenter<SearchView> {

        abstract void onLoadProgress(int goodsId, int productId);

        abstract void loadGoods(boolean loadProgress);
    }
}
