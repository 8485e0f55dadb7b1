/*
 * Turns page requests for a goods item's comments into posts and hands the parsed results to the
 * view. One request object is kept across calls: reloadComments sets its goods ID and page 1, and
 * every successful comments response advances the page. So a reload shows page 1, and the next
 * load-more asks for page 2.
 */
package com.lorbenia.mqds.ui.window.goods.comment;

import com.google.gson.reflect.TypeToken;
import com.lorbenia.mqds.http.message.goods.GoodsComment;
import com.lorbenia.mqds.http.message.goods.GoodsCommentRequest;

import java.util.List;

import qi.android.library.utils.GsonUtils;

public class GoodsCommentPresenterImpl extends GoodsCommentContract.GoodsCommentPresenter {
    GoodsCommentRequest request;

    @Override
    public void onSuccess(String result, String protocol) {
        // The case label must match the protocol string sent by loadComments exactly.
        switch (protocol) {
            /*
            ***:根据返回的API，转换成List<GoodsComment>类型
             */
            case "goods/goodscomment-list":
                List<GoodsComment> goodsComments = GsonUtils.fromJson(result, new TypeToken<List<GoodsComment>>() {
                }.getType());
                view.showComments(goodsComments);
                request.setPage(request.getPage() + 1);
                break;
            default:
                break;
        }
    }

    @Override
    void loadComments(boolean bringUp) {
        sendPost(request, "goods/goodscomment-list", bringUp);
    }

    @Override
    void reloadComments(int goodsId) {
        // loadComments needs this object, so reloadComments must run before any load-more.
        if (request == null) {
            request = new GoodsCommentRequest();
        }
        request.setGoodsId(goodsId);
        request.setPage(1);
        loadComments(true);
    }
}
