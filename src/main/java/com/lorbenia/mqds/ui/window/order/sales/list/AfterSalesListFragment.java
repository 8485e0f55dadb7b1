package com.lorbenia.mqds.ui.window.order.sales.list;

import android.app.Activity;
import android.content.Intent;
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
import com.lorbenia.mqds.http.message.order.history.OrderHistoryModel;
import com.lorbenia.mqds.ui.base.BaseMVPFragment;
import com.lorbenia.mqds.ui.window.order.sales.list.AfterSalesListContract.AfterSalesListView;
import com.lorbenia.mqds.ui.window.order.sales.list.apply.AfterSalesApplyActivity;

import java.util.ArrayList;
import java.util.List;

import qi.android.library.utils.DisplayUtils;

/**
 * 售后申请 tab: the orders that can apply for after-sales. Apply opens AfterSalesApplyActivity for
 * the order, and the list reloads once it was sent.
 */
public class AfterSalesListFragment extends BaseMVPFragment<FragmentOrderHistoryBinding, AfterSalesListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, AfterSalesListView {

    private static final int REQUEST_APPLY = 1;

    private List<OrderHistoryModel> orders = new ArrayList<>();

    private AfterSalesListItemAdapter adapter;

    private View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_history;
    }

    @Override
    protected void initView() {
        binding.swipeRefresh.setOnRefreshListener(this);
        adapter = new AfterSalesListItemAdapter(orders);
        binding.orderHistoryList.setAdapter(adapter);
        binding.orderHistoryList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.orderHistoryList.setHasFixedSize(true);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadOrders(false);
            }
        }, binding.orderHistoryList);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(getContext(), R.color.bg_gray3));
        int size = DisplayUtils.dpToPx(getContext(), 10.0F);
        drawable.setSize(size, size);
        divider.setDrawable(drawable);
        binding.orderHistoryList.addItemDecoration(divider);

        emptyView = this.getLayoutInflater().inflate(R.layout.empty_view,
                (ViewGroup) binding.orderHistoryList.getParent(), false);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.swipeRefresh.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    protected void initData() {
        presenter.request.setPage(1);
        presenter.loadOrders(true);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        OrderHistoryModel order = (OrderHistoryModel) adapter.getItem(position);
        if (order != null) {
            switch (view.getId()) {

                case R.id.btn_apply:
                    Intent intent = new Intent(getContext(), AfterSalesApplyActivity.class);
                    intent.putExtra("ORDER_ID", order.getOrderId());
                    startActivityForResult(intent, REQUEST_APPLY);
                    break;

                default:
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_APPLY && resultCode == Activity.RESULT_OK) {
            binding.swipeRefresh.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        presenter.request.setPage(1);
        presenter.loadOrders(false);
    }

    @Override
    public void onOrdersLoaded(List<OrderHistoryModel> orders, boolean isRefresh) {
        binding.swipeRefresh.setRefreshing(false);
        int count = orders == null ? 0 : orders.size();
        if (isRefresh) {
            // An empty refresh clears the old rows as well.
            adapter.setNewData(orders == null ? new ArrayList<OrderHistoryModel>() : orders);
            if (count <= 0) {
                adapter.setEmptyView(emptyView);
            }
        } else if (count > 0) {
            adapter.addData(orders);
        }
        // fewer than a full page of 10 means there is nothing more to load
        if (count < 10) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

}
