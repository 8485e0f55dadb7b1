package com.lorbenia.mqds.ui.window.goods.detail;

import com.lorbenia.mqds.http.message.goods.GoodsConfigModel;
import com.lorbenia.mqds.ui.base.MvpView;

import java.util.ArrayList;

/**
 * Mvp View interface
 */

public interface GoodsDetailView extends MvpView {

    /**
     * The goods' detail page and its config rows.
     */
    void showDetail(String detailUrl, ArrayList<GoodsConfigModel> configs);
}
