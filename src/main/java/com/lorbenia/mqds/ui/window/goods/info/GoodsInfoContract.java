/*
 * Defines the contract between the goods info screen and its presenter: the view only has to
 * display a list of addresses, and the presenter adds goods to the cart by goods id and product
 * id.
 */
package com.lorbenia.mqds.ui.window.goods.info;

import com.lorbenia.mqds.http.message.address.AddressModel;
import com.lorbenia.mqds.ui.base.BasePresenter;
import com.lorbenia.mqds.ui.base.MvpView;

import java.util.List;

public interface GoodsInfoContract {

    interface GoodsInfoView extends MvpView {
        void showAddresses(List<AddressModel> addresses);
    }

    /**
     * 接口实现必须继承自BasePresenter
     * 有且仅有一个使用MvpView的范型
     */
    abstract class Presenter extends BasePresenter<GoodsInfoView> {
        abstract void addToCart(int goodsId, int productId);
    }
}
