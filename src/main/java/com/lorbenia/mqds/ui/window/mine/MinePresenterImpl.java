package com.lorbenia.mqds.ui.window.mine;

import com.google.gson.reflect.TypeToken;
import com.lorbenia.mqds.http.message.cart.AddCartRequest;
import com.lorbenia.mqds.http.message.personal.PersonalInfoRequest;
import com.lorbenia.mqds.http.message.recommend.RecommendGoodsModel;
import com.lorbenia.mqds.http.message.recommend.RecommendGoodsRequest;

import java.util.List;

import qi.android.library.app.info.Info;
import qi.android.library.app.info.UserInfo;
import qi.android.library.utils.GsonUtils;

public class MinePresenterImpl extends MineContract.MinePresenter {

  /**
   * Shared with the fragment, which resets the page to 1 on refresh. The page advances by one
   * after each goods response.
   */
  RecommendGoodsRequest recommendRequest = new RecommendGoodsRequest();

  @Override
  public void onSuccess(String data, String url) {
    switch (url) {
      case "personal/personal-Information": {
        UserInfo userInfo = GsonUtils.fromJson(data, UserInfo.class);
        // Only the profile fields are copied; memberId and token stay as stored at login.
        UserInfo currentUser = Info.getUser();
        currentUser.setBirthday(userInfo.getBirthday());
        currentUser.setUname(userInfo.getUname());
        currentUser.setSex(userInfo.getSex());
        currentUser.setFace(userInfo.getFace());
        currentUser.setNickname(userInfo.getNickname());
        currentUser.setReferralCode(userInfo.getReferralCode());
        currentUser.setFavoriteCount(userInfo.getFavoriteCount());
        view.showUserInfo();
      }
      break;
      case "goods/recommend-list": {
        List<RecommendGoodsModel> goods = GsonUtils.fromJson(data,
            new TypeToken<List<RecommendGoodsModel>>() {}.getType());
        view.showRecommendGoods(goods, recommendRequest.getPage() == 1);
        recommendRequest.setPage(recommendRequest.getPage() + 1);
      }
      break;
      case "cart/add-product":
        showToast("加入购物车成功！");
        break;
    }
  }

  @Override
  public void onFailure(String data, String url) {
    // Stops the pull-to-refresh spinner whichever request failed.
    if (view != null) {
      view.finishRefresh();
    }
  }

  @Override
  void fetchUserInfo(boolean showProgressBar) {
    PersonalInfoRequest request = new PersonalInfoRequest();
    request.setMemberId(String.valueOf(Info.getMemberId()));
    sendPost(request, "personal/personal-Information", showProgressBar);
  }

  @Override
  void fetchRecommendGoods() {
    // A page of 0 means it has never been set, so the request starts at 1.
    if (recommendRequest.getPage() == 0) {
      recommendRequest.setPage(1);
    }
    // memberId is 0 when logged out; the recommendations still load.
    recommendRequest.setMemberId(Info.getMemberId());
    sendPost(recommendRequest, "goods/recommend-list", false);
  }

  @Override
  void addToCart(int goodsId, int productId) {
    AddCartRequest cartRequest = new AddCartRequest();
    cartRequest.setMemberId(Info.getMemberId());
    cartRequest.setGoodsId(goodsId);
    if (productId > 0) {
      cartRequest.setNum(1);
      cartRequest.setProductId(productId);
    }
    cartRequest.setActivityId(0);
    cartRequest.setShowCartData(0);
    sendPost(cartRequest, "cart/add-product", true);
  }
}
