/*
 * Contract whose presenter adds a goods id and product id pair to the cart, built on BasePresenter
 * bound to a plain MvpView.
 */
package com.lorbenia.mqds.ui.window.web;

import com.lorbenia.mqds.ui.base.BasePresenter;
import com.lorbenia.mqds.ui.base.MvpView;

public interface WebCartContract {
    abstract class CartPresenter extends BasePresenter<MvpView> {
        abstract void addToCart(int goodsId, int productId);
    }
}
