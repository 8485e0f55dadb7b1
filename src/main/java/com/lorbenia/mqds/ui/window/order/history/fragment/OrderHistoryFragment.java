/*
 * Shows one paged list of a member's orders, filtered by status, with pull-to-refresh and
 * load-more, and turns taps on row buttons into presenter calls or screen launches. The status
 * arrives in the arguments from newInstance and is copied into the presenter's shared request in
 * initData before the first load. Every refresh path resets that request's page to 1 and calls
 * loadOrders. The presenter then calls showOrders, which replaces or appends rows, and advances
 * the page. Successful operations, a confirmed receipt and a "PAY_SUCCESS" event bus message all
 * trigger such a refresh.
 */
package com.lorbenia.mqds.ui.window.order.history.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.FragmentOrderHistoryBinding;
import com.lorbenia.mqds.http.message.order.history.OrderHistoryModel;
import com.lorbenia.mqds.ui.base.BaseMVPFragment;
import com.lorbenia.mqds.ui.window.cart.ShoppingCartActivity;
import com.lorbenia.mqds.ui.window.order.detail.OrderDetailActivity;
import com.lorbenia.mqds.ui.window.order.express.OrderExpressActivity;
import com.lorbenia.mqds.ui.window.order.pay.OrderPayActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import qi.android.library.utils.DisplayUtils;

public class OrderHistoryFragment extends BaseMVPFragment<FragmentOrderHistoryBinding, OrderHistoryPresenter> implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, OrderHistoryContract.OrderHistoryView {

    /**
     * initData reads "ORDER_STATUS" from the arguments, so the fragment is expected to be built
     * here; a value of 0 or less leaves the request's status as it was.
     */
    public static OrderHistoryFragment newInstance(int orderStatus) {
        OrderHistoryFragment fragment = new OrderHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ORDER_STATUS", orderStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * This is the backing list handed to the adapter when it is created in initView; later data
     * goes through the adapter's setNewData and addData.
     */
    private List<OrderHistoryModel> orders = new ArrayList<>();

    private OrderHistoryItemAdapter adapter;

    /**
     * It is inflated in initView and shown only after a refresh returns no orders; tapping it
     * starts a refresh.
     */
    private View emptyView;

    /**
     * Only the positive button calls the presenter; a successful cancel leads to
     * onOperationSuccess and a reload.
     */
    private void showCancelDialog(int orderId) {
        new AlertDialog.Builder(getContext(), R.style.Dialog)
                .setMessage("是否取消订单?")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.cancelOrder(orderId);
                    }
                })
                .show();
    }

    /**
     * Follows the same confirmation flow as cancelling, but calls the presenter's deleteOrder.
     */
    private void showDeleteDialog(int orderId) {
        new AlertDialog.Builder(getContext(), R.style.Dialog)
                .setMessage("是否删除订单?")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.deleteOrder(orderId);
                    }
                })
                .show();
    }

    @Override
    public void onConfirmReceiptSuccess() {
        showToast("订单确认收货成功！");
        onRefresh();
    }

    @Override
    public void showOrders(List<OrderHistoryModel> list, boolean isRefresh) {
        // Stops the swipe spinner for both refresh and load-more responses, whichever one started
        // the request.
        binding.swipeRefresh.setRefreshing(false);
        // A null list is counted as zero rows, so it ends paging instead of failing.
        final int loadSize = list == null ? 0 : list.size();
        if (isRefresh) {
            if (list != null && list.size() > 0) {
                adapter.setNewData(list);
            } else {
                // An empty refresh clears the old rows as well.
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            }
        } else {
            // On load-more, an empty page appends nothing and only ends paging below.
            if (loadSize > 0) {
                adapter.addData(list);
            }
        }

        // A page is taken to hold 10 rows. A page of 7 rows calls loadMoreEnd, which stops further
        // requests. A full page of 10 calls loadMoreComplete, so scrolling to the end requests the
        // next page.
        if (loadSize < 10) {//第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onOperationSuccess() {
        showToast("订单操作成功！");
        onRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_history;
    }

    @Override
    protected void initView() {
        // Registering here is paired with unregistering in onDestroyView, so PAY_SUCCESS messages
        // only reach a fragment whose views exist.
        EventBus.getDefault().register(this);
        binding.swipeRefresh.setOnRefreshListener(this);
        adapter = new OrderHistoryItemAdapter(orders);
        binding.orderHistoryList.setAdapter(adapter);
        binding.orderHistoryList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.orderHistoryList.setHasFixedSize(true);
        adapter.setOnItemChildClickListener(this);
        // Load-more sends the request with its current page, which the presenter advanced after
        // the previous response, and shows no progress dialog.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadOrders(false);
            }
        }, binding.orderHistoryList);
        // A 10 dp gray square drawable serves as the divider, which leaves a 10 dp gap between
        // rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(getContext(), R.color.bg_gray3));
        int size = DisplayUtils.dpToPx(getContext(), 10.0F);
        drawable.setSize(size, size);
        dividerItemDecoration.setDrawable(drawable);
        binding.orderHistoryList.addItemDecoration(dividerItemDecoration);

        // Inflated against the list's parent without attaching, so it takes that parent's layout
        // params but is added only through setEmptyView.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) binding.orderHistoryList.getParent(), false);

        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner is shown by hand because this refresh is not started by a swipe.
                binding.swipeRefresh.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    protected void initData() {
        // A status of 0 or below leaves whatever status the request already holds.
        int status = getArguments().getInt("ORDER_STATUS");
        if (status > 0) {
            presenter.orderHistoryRequest.setStatus(status);
        }
        // Page 1 makes the presenter treat the first response as a refresh; the progress dialog is
        // shown only for this initial load.
        presenter.orderHistoryRequest.setPage(1);
        presenter.loadOrders(true);
    }

    @Override
    public void onAddCartSuccess() {
        showToast("加入购物车成功！");
        getBaseActivity().openActivity(ShoppingCartActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBusMsg(String message) {
        // Any other string message posted on the default bus is ignored.
        if ("PAY_SUCCESS".equals(message)) {
            binding.swipeRefresh.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem may return null for a stale position, and in that case the tap is dropped.
        OrderHistoryModel orderHistoryModel = (OrderHistoryModel) adapter.getItem(position);
        if (orderHistoryModel == null) return;
        // One bundle serves whichever branch needs extras; cancel, delete, buy-again and confirm
        // leave it unused.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_order_cancel:
                showCancelDialog(orderHistoryModel.getOrderId());
                break;
            case R.id.tv_order_delete:
                showDeleteDialog(orderHistoryModel.getOrderId());
                break;
            case R.id.btn_order_express:
                bundle.putInt("ORDER_ID", orderHistoryModel.getOrderId());
                getBaseActivity().openActivity(OrderExpressActivity.class, bundle);
                break;
            case R.id.btn_order_buy_again:
                // The presenter sends nothing if this goods list is null or empty, and then no
                // success toast follows.
                presenter.addToCart(orderHistoryModel.getGoodsList());
                break;
            case R.id.btn_order_confirm:
                presenter.confirmReceipt(orderHistoryModel.getOrderId());
                break;
            case R.id.btn_order_pay:
                bundle.putBoolean("ONLY_PAY", true);
                bundle.putInt("ORDER_ID", orderHistoryModel.getOrderId());
                getBaseActivity().openActivity(OrderPayActivity.class, bundle);
                break;
            case R.id.layout_item_order:
                bundle.putInt("ORDER_ID", orderHistoryModel.getOrderId());
                getBaseActivity().openActivity(OrderDetailActivity.class,bundle);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 is what makes the next showOrders call replace the rows instead of
        // appending to them.
        presenter.orderHistoryRequest.setPage(1);
        presenter.loadOrders(false);
    }
}
