/*
 * Shows the member's collected goods as a paged list with pull-to-refresh and load-more. The
 * presenter owns collectionRequest, whose page number this activity resets on refresh and reads
 * when results arrive. The presenter advances the page only after showGoodsList returns, so the
 * page read there is still the one just fetched. Tapping a row opens its goods page, the cart
 * button adds it to the cart, and a long press asks whether to cancel the collection. The row is
 * removed only after the server confirms.
 */
package com.lorbenia.mqds.ui.window.collection;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ActivityCollectionBinding;
import com.lorbenia.mqds.http.message.collection.GoodsCollectionModel;
import com.lorbenia.mqds.ui.base.BaseMVPActivity;
import com.lorbenia.mqds.ui.window.goods.GoodsInfoActivity;

import java.util.List;

public class CollectionActivity extends
        BaseMVPActivity<ActivityCollectionBinding, CollectionPresenter>
        implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemChildLongClickListener,
        CollectionContract.CollectionView {

    /**
     * Inflated once in initViews and reattached whenever a first page comes back empty.
     */
    private View emptyView;

    private CollectionItemAdapter adapter;

    /**
     * The presenter's page already points at the next page, so this simply requests it without a
     * loading dialog.
     */
    private void loadMore() {
        presenter.loadCollectList(false);
    }

    @Override
    public void showGoodsList(List<GoodsCollectionModel> models) {
        binding.swipeLayout.setRefreshing(false);
        adapter.setEnableLoadMore(true);
        // True only for the page just requested; for example, after a refresh sets the page to 1,
        // the reply still sees 1 because the presenter increments the page afterwards.
        boolean isFirstPage =
                presenter.collectionRequest.getPage() == 1;

        int count = models == null ? 0 : models.size();
        if (isFirstPage) {
            if (models == null || models.size() <= 0) {
                // An empty refresh clears the old rows as well.
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            } else {
                adapter.setNewData(models);
            }
        } else
            if (count > 0) adapter.addData(models);

        // Fewer than 10 rows is taken as the last page. For example, if page 2 returns 4 rows,
        // they are appended and loading ends; 10 rows leave load-more open for page 3.
        if (count < 10)
            adapter.loadMoreEnd(isFirstPage);
        else adapter.loadMoreComplete();
    }

    @Override
    public void removeItem(int position) {
        adapter.remove(position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("我的收藏");

        binding.swipeLayout.setOnRefreshListener(this);
        adapter = new CollectionItemAdapter();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, binding.listCollect);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemChildLongClickListener(this);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        binding.listCollect.setAdapter(adapter);
        binding.listCollect.setLayoutManager(new LinearLayoutManager(this));
        // The parent supplies layout parameters, but the view is not attached here; the adapter
        // shows it when needed.
        emptyView = getLayoutInflater()
                .inflate(R.layout.empty_view,
                        (ViewGroup) binding.listCollect.getParent(), false);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the empty view shows the spinner and reloads from page 1.
                binding.swipeLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    protected void initData() {
        presenter.loadCollectList(true);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter,
                                 View view, final int position) {
        final GoodsCollectionModel model =
                (GoodsCollectionModel) adapter.getItem(position);
        // Skips the click when there is no item at that position.
        if(model == null) return;
        switch (view.getId()) {
            case R.id.ib_add_cart:
                presenter.addToCart(model.getGoodsId(), model.getProductId());
                break;
            case R.id.layout_item_goods:
                Bundle bundle = new Bundle();
                // Only the goods id is passed to the detail screen.
                bundle.putInt("GOODS_ID", model.getGoodsId());
                openActivity(GoodsInfoActivity.class, bundle);
                break;
        }
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, final View view, final int position) {
        final GoodsCollectionModel model =
                (GoodsCollectionModel) adapter.getItem(position);
        if(model == null) return false;
        switch (view.getId()) {
            case R.id.layout_item_goods:
                new AlertDialog.Builder(this, R.style.Dialog)
                        .setMessage("是否取消关注此商品?")
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The position is passed so the row can be removed once the server
                                // confirms the cancellation.
                                presenter.cancelCollect(model.getFavoriteId(), position);
                            }
                        }).show();
                break;
            // Long presses on other child views are not consumed.
            default: return false;
        }
        return true;
    }

    @Override
    public void onRefresh() {
        presenter.collectionRequest.setPage(1);
        // Load-more is disabled during the refresh and turned back on in showGoodsList, so a
        // page-2 request cannot race the reload.
        adapter.setEnableLoadMore(false);
        presenter.loadCollectList(false);
    }
}
