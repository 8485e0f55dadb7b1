/*
 * Shows the after-sales application history as a paged list with pull-to-refresh. The paging state
 * lives in the presenter's request: initData and onRefresh reset its page to 1 before asking the
 * presenter to load, while load-more requests load whatever page the request currently holds. The
 * presenter answers through onHistoryLoaded, which replaces the rows for a first page and appends
 * them otherwise, then tells the adapter whether more pages may exist. An empty first page shows
 * an empty view that retries when tapped.
 */
package com.lorbenia.mqds.ui.window.order.sales.history;

import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.FragmentOrderHistoryBinding;
import com.lorbenia.mqds.http.message.order.sales.AfterSalesHistoryModel;
import com.lorbenia.mqds.ui.base.BaseMVPFragment;
import com.lorbenia.mqds.ui.window.order.sales.history.AfterSalesHistoryContract.AfterSalesHistoryView;
import qi.android.library.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class AfterSalesHistoryFragment extends BaseMVPFragment<FragmentOrderHistoryBinding, AfterSalesHistoryPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, AfterSalesHistoryView {

    /**
     * Handed to the adapter at creation; later data arrives through setNewData and addData.
     */
    private List<AfterSalesHistoryModel> historyList = new ArrayList<>();

    private AfterSalesHistoryItemAdapter adapter;

    private View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_history;
    }

    @Override
    protected void initView() {
        binding.swipeRefresh.setOnRefreshListener(this);
        adapter = new AfterSalesHistoryItemAdapter(historyList);
        binding.orderHistoryList.setAdapter(adapter);
        binding.orderHistoryList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.orderHistoryList.setHasFixedSize(true);
        adapter.setOnItemChildClickListener(this);
        // Load-more asks for the page after the last successful load, because the presenter
        // advances the page on every success.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadHistory(false);
            }
        }, binding.orderHistoryList);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(getContext(), R.color.bg_gray3));
        int size = DisplayUtils.dpToPx(getContext(), 10.0F);
        drawable.setSize(size, size);
        // The divider is a plain 10dp square of colour; DividerItemDecoration uses its height as
        // the vertical gap between rows.
        divider.setDrawable(drawable);
        binding.orderHistoryList.addItemDecoration(divider);

        // Inflated against the list's parent for its layout params but not attached; the adapter
        // shows it only after an empty refresh.
        emptyView = this.getLayoutInflater().inflate(R.layout.empty_view,
                (ViewGroup) binding.orderHistoryList.getParent(), false);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner is started by hand because onRefresh is called directly here, not
                // through a swipe.
                binding.swipeRefresh.setRefreshing(true);
                onRefresh();
            }
        });

    }

    @Override
    protected void initData() {
        // Page 1 makes the presenter treat the response as a refresh, and true shows the progress
        // indicator for this first load only.
        presenter.request.setPage(1);
        presenter.loadHistory(true);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AfterSalesHistoryModel history = (AfterSalesHistoryModel)adapter.getItem(position);
        if (history != null) {
            // Only the show-detail id is acted on; the null check skips positions with no entry.
            switch (view.getId()) {

                case R.id.tv_show_detail:
                    history.setShowDetail(true);
                    break;

                default:
            }
        }
    }

    @Override
    public void onRefresh() {
        // No progress indicator, since the swipe spinner is already showing.
        presenter.request.setPage(1);
        presenter.loadHistory(false);
    }

    @Override
    public void onHistoryLoaded(List<AfterSalesHistoryModel> historyList, boolean isRefresh) {
        binding.swipeRefresh.setRefreshing(false);
        // A null list counts as zero rows, so null and empty responses take the same paths below.
        int count = historyList == null ? 0 : historyList.size();
        if (isRefresh) {
            if (historyList == null || historyList.size() <= 0) {
                // An empty refresh clears the old rows as well.
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            } else {
                adapter.setNewData(historyList);
            }
        } else if (count > 0) {
            adapter.addData(historyList);
        }
        // fewer than a full page of 10 means there is nothing more to load
        if (count < 10) {
            // The true argument hides the end footer on a short first page. For example, a refresh
            // returning 4 rows shows no footer, while a later page returning 4 rows shows the
            // end-of-list footer.
            adapter.loadMoreEnd(isRefresh);
        } else {
            // Exactly 10 rows keeps load-more enabled, so the next scroll to the bottom requests
            // the following page; if that comes back empty it ends loading.
            adapter.loadMoreComplete();
        }
    }

}
