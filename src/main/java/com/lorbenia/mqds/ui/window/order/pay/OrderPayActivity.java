/*
 * Pay screen that either creates orders from the values passed by the order-info screen or loads
 * an existing order to pay. It then lists the payment types with the first one selected. The pay
 * button sends the chosen payment's request with the order id and amount. A successful payment
 * closes the screen and posts PAY_SUCCESS on the default EventBus.
 */
package com.lorbenia.mqds.ui.window.order.pay;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ActivityOrderPayBinding;
import com.lorbenia.mqds.http.message.order.pay.OrderOnlyPayResponse;
import com.lorbenia.mqds.http.message.order.pay.OrderPayRequest;
import com.lorbenia.mqds.http.message.order.pay.PayType;
import com.lorbenia.mqds.ui.base.BaseMVPActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderPayActivity extends BaseMVPActivity<ActivityOrderPayBinding, OrderPayPresenterImpl> implements BaseQuickAdapter.OnItemChildClickListener, OrderPayContract.OrderPayView {

    /**
     * Set from the pay-info reply and sent unchanged with the pay request.
     */
    private double needPayMoney;
    /**
     * Zero until showPayInfo picks the first payment type.
     */
    private int selectedPaymentId;
    private List<PayType> payTypes = new ArrayList<>();
    /**
     * Holds only the first order's id from the reply.
     */
    private StringBuilder orderIds = new StringBuilder();    //订单Id
    private OrderPayTypeItemAdapter payTypeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("支付订单");
        binding.setActivity(this);
        payTypeAdapter = new OrderPayTypeItemAdapter(payTypes);
        payTypeAdapter.setOnItemChildClickListener(this);
        binding.listOrderPayType.setAdapter(payTypeAdapter);
        binding.listOrderPayType.setHasFixedSize(true);
        binding.listOrderPayType.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        // ONLY_PAY selects paying an existing order. Missing int extras fall back to -1.
        boolean isOnlyPay = getIntent().getBooleanExtra("ONLY_PAY", false);
        if (isOnlyPay) {
            int orderId = getIntent().getIntExtra("ORDER_ID", -1);
            presenter.loadImmediatePayment(orderId);
        } else {
            int addressId = getIntent().getIntExtra("ADDRESS_ID", -1);
            int expressId = getIntent().getIntExtra("EXPRESS_ID", -1);
            String productIdAndNum = getIntent().getStringExtra("PRODUCT_ID_AND_NUM");
            OrderPayRequest request = new OrderPayRequest();
            request.setAddrId(addressId);
            request.setTypeId(expressId);
            request.setProductIdAndNum(productIdAndNum);
            presenter.createOrder(request);
        }
    }

    public void pay() {
        // Id 1 goes to the Alipay sign request and id 5 to the WeChat one. Any other id does
        // nothing.
        switch (selectedPaymentId) {
            case 1:
                presenter.payByAlipay(orderIds.toString(), needPayMoney);
                break;
            case 5:
                presenter.payByWechat(orderIds.toString(), needPayMoney);
                break;
        }
    }

    @Override
    public void onPaySuccess() {
        finish();
        // PAY_SUCCESS is the string OrderInfoActivity's subscriber finishes on.
        EventBus.getDefault().post("PAY_SUCCESS");
    }

    @Override
    public void showPayInfo(OrderOnlyPayResponse orderPayInfo) {
        needPayMoney = orderPayInfo.getNeedPayMoney();
        binding.tvOrderAmount.setText(String.format(getString(R.string.price), needPayMoney));
        // With a null or empty order list, no id is appended and the order id text is left unset.
        if (orderPayInfo.getOrderList() != null && orderPayInfo.getOrderList().size() > 0) {
            orderIds.append(orderPayInfo.getOrderList().get(0).getOrderId());
            binding.tvOrderId.setText(String.format(getString(R.string.order_id), orderPayInfo.getOrderList().get(0).getSn()));
        }
        payTypes.addAll(orderPayInfo.getPaymentList());
        // The first payment type is checked and becomes the selection, so pay works without a tap.
        payTypes.get(0).setCheck(true);
        selectedPaymentId = payTypes.get(0).getPaymentId();
        payTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posts CREATE_ORDER_SUCCESS on the default bus after the normal back handling.
        EventBus.getDefault().post("CREATE_ORDER_SUCCESS");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PayType payType = payTypes.get(position);
        // The selection changes on any child click, before the view id is checked.
        selectedPaymentId = payType.getPaymentId();
        switch (view.getId()) {
            case R.id.layout_item_order_pay_type:
                payType.setCheck(true);
                // Unchecks every other type by payment id. For example, tapping id 5 leaves only
                // id 5 checked.
                for (PayType payType2 : payTypes) {
                    if (payType2.getPaymentId() == payType.getPaymentId()) {
                        continue;
                    }
                    payType2.setCheck(false);
                }
                break;
        }
    }

}
