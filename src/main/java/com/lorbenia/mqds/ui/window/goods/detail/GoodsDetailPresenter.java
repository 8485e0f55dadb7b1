package com.lorbenia.mqds.ui.window.goods.detail;

import com.google.gson.reflect.TypeToken;
import com.lorbenia.mqds.http.message.goods.GoodsConfigModel;
import com.lorbenia.mqds.http.message.goods.GoodsInfoResponse;
import com.lorbenia.mqds.ui.base.BasePresenter;

import java.util.ArrayList;

import qi.android.library.utils.GsonUtils;

/**
 * Takes the details tab's content from the loaded goods: its detail page on the server and its
 * config rows, sent in params as the JSON text of [{groupName, value}].
 */
public class GoodsDetailPresenter extends BasePresenter<GoodsDetailView> {

    void loadDetail(GoodsInfoResponse response) {
        String detailUrl = System.getProperty("mqds.host", "http://203.0.113.10/") + "detail-" + response.getGoodsId() + ".html";
        ArrayList<GoodsConfigModel> configs = null;
        if (response.getParams() != null && response.getParams().length() > 0) {
            configs = GsonUtils.fromJson(response.getParams(), new TypeToken<ArrayList<GoodsConfigModel>>() {
            }.getType());
        }
        view.showDetail(detailUrl, configs != null ? configs : new ArrayList<GoodsConfigModel>());
    }

    @Override
    public void onSuccess(String data, String tag) {
        // Nothing is requested from the server here.
    }
}
