package com.lorbenia.mqds.ui.window.goods.detail;

import com.lorbenia.mqds.ui.base.MvpView;

/**
 * Mvp View interface
 */

public interface GoodsDetailView extends MvpView {
}
