package com.lorbenia.mqds.ui.window.web;

import com.lorbenia.mqds.ui.base.BasePresenter;

public interface CartContract {
    abstract class CartPresenter extends BasePresenter<Object> {
        abstract void addToCart(int goodsId, int productId);
    }
}
