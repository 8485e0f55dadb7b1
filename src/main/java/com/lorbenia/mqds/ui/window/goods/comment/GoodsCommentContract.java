/*
 * Pairs the comment view, which only receives lists of comments to display, with an abstract
 * presenter that either restarts loading for a goods ID or loads another batch. The presenter
 * methods are package-private, so their callers sit in this package.
 */
package com.lorbenia.mqds.ui.window.goods.comment;

import com.lorbenia.mqds.http.message.goods.GoodsComment;
import com.lorbenia.mqds.ui.base.BasePresenter;
import com.lorbenia.mqds.ui.base.MvpView;

import java.util.List;

public interface GoodsCommentContract {
    /*
    ***:商品评论信息显示
     */
    interface GoodsCommentView extends MvpView {

        /**
         *
         * @param goodsComments 评论信息列表
         */
        void showComments(List<GoodsComment> goodsComments);
    }

    /*
    ***:商品评论信息处理逻辑
     */
    abstract class GoodsCommentPresenter extends BasePresenter<GoodsCommentView> {

        /**
         * 重新加载评论信息
         * @param goodsId 商品ID
         */
        abstract void reloadComments(int goodsId);

        /**
         * 加载评论信息
         */
        abstract void loadComments(boolean bringUp);
    }
}
