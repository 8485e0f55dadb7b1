/*
 * Shows the comments for one goods item as a paged list. initData reads the goods ID from the
 * fragment arguments and asks the presenter to restart from page one. The list's load-more
 * callback asks for the next page. Each response comes back through showComments, which replaces
 * or appends rows and tells the adapter whether more pages may follow.
 */
package com.lorbenia.mqds.ui.window.goods.comment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.FragmentGoodsCommentBinding;
import com.lorbenia.mqds.http.message.goods.GoodsComment;
import com.lorbenia.mqds.ui.base.BaseMVPFragment;

import java.util.List;

public class GoodsCommentFragment extends BaseMVPFragment<FragmentGoodsCommentBinding, GoodsCommentPresenterImpl>
        implements BaseQuickAdapter.OnItemChildClickListener, GoodsCommentContract.GoodsCommentView {

    private CommentItemAdapter adapter;

    /**
     * Use this factory rather than the constructor, because initData reads GOODS_ID from the
     * arguments and a fragment created without them has nothing to read.
     */
    public static GoodsCommentFragment newInstance(int goodsId) {
        GoodsCommentFragment fragment = new GoodsCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("GOODS_ID", goodsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void reload() {
        initData();
    }

    private void loadMore() {
        // Unlike a reload, this passes false as the presenter's bringUp flag and keeps the current
        // page number.
        presenter.loadComments(false);
    }

    @Override
    public void showComments(List<GoodsComment> goodsComments) {
        // The presenter raises the page only after this call returns, so page 1 here means the
        // result is the first page.
        boolean isReload = presenter.request.getPage() == 1;
        int resultSize = goodsComments == null ? 0 : goodsComments.size();

        if (isReload) {
            if (goodsComments != null && goodsComments.size() > 0) {
                adapter.setNewData(goodsComments);
            } else {
                adapter.setEmptyView(emptyView);
            }
        } else {
            if (resultSize > 0) {
                adapter.addData(goodsComments);
            }
        }

        // A page of fewer than 10 rows is taken as the last one: 7 rows ends loading, while
        // exactly 10 allows another load-more request.
        if (resultSize < 10) {
            adapter.loadMoreEnd(isReload);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_comment;
    }

    private View emptyView;

    @Override
    protected void initView() {
        /**
         * 设置列表视图的adapter
         *      1、绑定监听器
         *      2、设置布局管理器
         *      3、设置动画
         */
        adapter = new CommentItemAdapter();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, binding.goodsCommentList);
        adapter.setOnItemChildClickListener(this);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);

        binding.goodsCommentList.setAdapter(adapter);
        binding.goodsCommentList.setLayoutManager(new LinearLayoutManager(this.getContext()));

        /**
         * 为列表视图创建一个空数据视图
         */
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) binding.goodsCommentList.getParent(), false);
        // showComments attaches this view only for an empty first page, so initView must have run
        // before any response arrives.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //重新加载
                reload();
            }
        });
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        /*
        ***:从Bundle取出商品ID
         */
        int goodsId = arguments.getInt("GOODS_ID");
        /*
        ***:列表视图重新加载(页码、绑定的商品ID等等信息)
         */
        presenter.reloadComments(goodsId);
    }
}
