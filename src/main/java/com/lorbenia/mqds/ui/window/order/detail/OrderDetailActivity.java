package com.lorbenia.mqds.ui.window.order.detail;

import android.support.v7.widget.LinearLayoutManager;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ActivityOrderDetailBinding;
import com.lorbenia.mqds.http.message.order.detail.OrderDetail;
import com.lorbenia.mqds.ui.base.BaseMVPActivity;
import com.lorbenia.mqds.ui.window.order.OrderItemGoodsAdapter;

/**
 * 订单详情: address, goods, order log, delivery and amounts of the order given as ORDER_ID.
 */
public class OrderDetailActivity extends BaseMVPActivity<ActivityOrderDetailBinding, OrderDetailPresenterImpl> implements
        OrderDetailContract.OrderDetailView {

    private OrderLogItemAdapter logAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("订单详情");
        binding.setActivity(this);
        binding.listOrderGoods.setLayoutManager(new LinearLayoutManager(this));
        binding.listOrderGoods.setNestedScrollingEnabled(false);
        logAdapter = new OrderLogItemAdapter();
        binding.listOrderLog.setAdapter(logAdapter);
        binding.listOrderLog.setLayoutManager(new LinearLayoutManager(this));
        binding.listOrderLog.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        int orderId = getIntent().getIntExtra("ORDER_ID", -1);
        presenter.loadOrderDetail(orderId);
    }

    @Override
    public void showOrderDetail(OrderDetail detail) {
        if (detail == null) return;
        binding.tvAddressName.setText(String.format(getString(R.string.address_name), detail.getShipName()));
        binding.tvAddressPhone.setText(detail.getShipMobile());
        binding.tvAddress.setText(detail.getShipAddr());
        binding.listOrderGoods.setAdapter(new OrderItemGoodsAdapter(detail.getGoodsList()));
        logAdapter.setNewData(detail.getLogList());

        // A shipping amount of 0 or less shows as free shipping, as on the confirm order screen.
        double fare = amount(detail.getShippingAmount());
        String farePrice = fare <= 0.00 ? "免邮" : String.format(getString(R.string.price), fare);
        binding.tvExpress.setText(String.format("%s %s", detail.getShippingType(), farePrice));
        binding.tvFare.setText(farePrice);
        binding.tvPrice.setText(String.format(getString(R.string.price), amount(detail.getGoodsAmount())));
    }

    /**
     * Amounts the server left out count as 0.
     */
    private double amount(Double value) {
        return value == null ? 0 : value;
    }
}
