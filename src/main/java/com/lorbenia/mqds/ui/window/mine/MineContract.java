/*
 * Mine screen contract: the presenter loads the user and pages of recommended goods and adds goods
 * to the cart; the view shows the results and stops the refresh spinner.
 */
package com.lorbenia.mqds.ui.window.mine;

import com.lorbenia.mqds.http.message.recommend.RecommendGoodsModel;
import com.lorbenia.mqds.ui.base.BasePresenter;
import com.lorbenia.mqds.ui.base.MvpView;

import java.util.List;

public interface MineContract {

  interface MineView extends MvpView {
    void showUserInfo();

    void showRecommendGoods(List<RecommendGoodsModel> products, boolean isReset);

    void finishRefresh();
  }

  abstract class MinePresenter extends BasePresenter<MineView> {
    abstract void fetchUserInfo(boolean showProgressBar);

    abstract void fetchRecommendGoods();

    abstract void addToCart(int goodsId, int productId);
  }
}
