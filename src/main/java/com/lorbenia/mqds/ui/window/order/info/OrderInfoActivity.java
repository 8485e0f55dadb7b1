/*
 * Screen where the buyer fills in an order before paying. It asks the presenter for the order's
 * pay info, then shows the default address, the first delivery option, the totals and a flat list
 * of sellers and their goods. Picking an address or a delivery option only changes the ids kept in
 * fields. goToPay hands those ids and the product string to the pay screen and closes this one.
 * The screen also closes itself when PAY_SUCCESS is posted on the default EventBus.
 */
package com.lorbenia.mqds.ui.window.order.info;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ActivityOrderInfoBinding;
import com.lorbenia.mqds.home.ContentItem;
import com.lorbenia.mqds.http.message.address.AddressModel;
import com.lorbenia.mqds.http.message.order.pay.DlyList;
import com.lorbenia.mqds.http.message.order.pay.OrderDefAddr;
import com.lorbenia.mqds.http.message.order.pay.OrderPayInfoResponse;
import com.lorbenia.mqds.http.message.order.pay.OrderProduct;
import com.lorbenia.mqds.http.message.order.pay.OrderSeller;
import com.lorbenia.mqds.ui.base.BaseMVPActivity;
import com.lorbenia.mqds.ui.widget.address.AddressSelectDialog;
import com.lorbenia.mqds.ui.window.address.AddressActivity;
import com.lorbenia.mqds.ui.window.order.pay.OrderPayActivity;
import com.lorbenia.mqds.ui.window.order.pay.express.ExpressSelectDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qi.android.library.utils.L;

public class OrderInfoActivity extends BaseMVPActivity<ActivityOrderInfoBinding, OrderInfoPresenterImpl> implements OrderInfoContract.OrderInfoView {

    /**
     * Kept so the express dialog and the delivery totals can reuse the delivery list and the order
     * amount. It is null until the first response arrives, which showExpressDialog checks.
     */
    private OrderPayInfoResponse orderPayInfo;
    /**
     * Stays 0 until a default or chosen address sets it. goToPay refuses any value of 0 or below.
     */
    private int addrId;
    /**
     * Type id of the delivery option last shown. It stays 0 if the response lists none.
     */
    private int expressId;
    /**
     * The adapter shares this list by reference, so rows appear only after items are added here
     * and the adapter is notified.
     */
    private List<ContentItem> goodsList = new ArrayList<>();
    private GoodsMultipleItemAdapter goodsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_info;
    }

    @Override
    protected void initViews() {
        // Paired with unregister in onDestroy. Without this registration getEventBusMsg is never
        // called.
        EventBus.getDefault().register(this);
        setToolbarTitle("填写订单");
        binding.setActivity(this);
        goodsAdapter = new GoodsMultipleItemAdapter(goodsList);
        binding.listOrderGoods.setAdapter(goodsAdapter);
        binding.listOrderGoods.setHasFixedSize(true);
        binding.listOrderGoods.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        String productIdAndNum = getIntent().getStringExtra("PRODUCT_ID_AND_NUM");
        presenter.loadOrderPayInfo(productIdAndNum);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBusMsg(String status) {
        // Any other string posted on the bus is ignored.
        if ("PAY_SUCCESS".equals(status)) {
            finish();
        }
    }

    public void selectAddress() {
        presenter.loadAddressList();
    }

    @Override
    public void showOrderPayInfo(OrderPayInfoResponse response) {
        orderPayInfo = response;
        OrderDefAddr defAddr = orderPayInfo.getDefAddr();
        if (defAddr != null) {
            addrId = defAddr.getAddrId();
            showAddress(defAddr.getName(), defAddr.getMobile(), defAddr.getProvince(), defAddr.getCity(), defAddr.getRegion(), defAddr.getAddr());
        } else {
            // With no default address, addrId keeps its current value and the user is asked to add
            // one.
            binding.tvRight.setText("请先添加默认收货地址");
        }
        binding.tvPrice.setText(String.format(getString(R.string.price), orderPayInfo.getOrderAmount()));

        // The first delivery option is preselected, which also sets expressId and the total with
        // shipping. With no options, the total is the bare order amount.
        if (orderPayInfo.getDlyList().size() > 0) {
            showDelivery(orderPayInfo.getDlyList().get(0));
        } else {
            binding.tvOrderAmount.setText(String.format(getString(R.string.order_amount), orderPayInfo.getOrderAmount()));
        }
        ContentItem sellerItem;
        ContentItem productItem;
        // Flattens sellers into one list, each seller followed by its products. Sellers are built
        // with 2 and products with 1, the same numbers the adapter registers. For example, seller
        // A with two products and seller B with one gives header, goods, goods, header, goods.
        for (OrderSeller sellerProduct : orderPayInfo.getSellerProductList()) {
            sellerItem = new ContentItem(2, 1, sellerProduct);
            goodsList.add(sellerItem);
            for (OrderProduct product : sellerProduct.getProductList()) {
                productItem = new ContentItem(1, 1, product);
                goodsList.add(productItem);
            }
        }
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAddressList(List<AddressModel> addressList) {
        // A null or empty list sends the user to the address screen instead of opening the dialog.
        if (addressList != null && addressList.size() > 0) {
            AddressSelectDialog selectDialog = new AddressSelectDialog(getContext(), addressList);
            selectDialog.setListener(new AddressSelectDialog.OnAddressSelectListener() {
                @Override
                public void onAddressSelected(AddressModel model) {
                    addrId = model.getAddrId();
                    showAddress(model.getName(), model.getMobile(), model.getProvince(), model.getCity(), model.getRegion(), model.getAddr());
                }
            });
            selectDialog.show();
        } else {
            showToast("未查找到您的收货地址，请先添加收货地址！");
            openActivity(AddressActivity.class);
        }
    }

    public void goToPay() {
        if (addrId <= 0) {
            showToast("请先添加默认收货地址！");
            return;
        }
        // Reads the product string from this screen's intent, so the pay screen gets the same
        // value that loaded the order info.
        String productIdAndNum = getIntent().getStringExtra("PRODUCT_ID_AND_NUM");
        Bundle bundle = new Bundle();
        bundle.putInt("ADDRESS_ID", addrId);
        bundle.putInt("EXPRESS_ID", expressId);
        bundle.putString("PRODUCT_ID_AND_NUM", productIdAndNum);
        openActivity(OrderPayActivity.class, bundle);
        finish();
    }

    public void showExpressDialog() {
        // Does nothing until the pay info has loaded.
        if (orderPayInfo == null) {
            return;
        }
        ExpressSelectDialog selectDialog = new ExpressSelectDialog(this, orderPayInfo.getDlyList());
        selectDialog.setOnExpressSelectListener(new ExpressSelectDialog.OnExpressSelectListener() {
            @Override
            public void onExpressSelected(DlyList dlyList) {
                showDelivery(dlyList);
            }
        });
        selectDialog.show();
    }

    private void showAddress(String username, String phone, String province, String city, String region, String address) {
        try {
            binding.tvRight.setText("");
            binding.tvAddressName.setText(String.format(getString(R.string.address_name), username));
            binding.tvAddressPhone.setText(phone);
            String addr = String.format(getString(R.string.order_address), province, city, region, address);
            binding.tvAddress.setText(addr);
        } catch (Exception e) {
            L.error(e);
        }
    }

    private void showDelivery(DlyList dlyList) {
        String price;
        // A price of zero or less shows as "免邮" in both the express and the fare fields.
        if (dlyList.getPrice() <= 0.00) {
            price = "免邮";
        } else {
            price = String.format(getString(R.string.price), dlyList.getPrice());
        }
        binding.tvExpress.setText(String.format("%s %s", dlyList.getName(), price));
        binding.tvFare.setText(price);
        // The total is the order amount plus shipping. For example, 100.0 with an 8.0 option
        // formats 108.0.
        binding.tvOrderAmount.setText(String.format(getString(R.string.order_amount), orderPayInfo.getOrderAmount() + dlyList.getPrice()));
        // Set last, so the id matches the option whose text was just shown.
        expressId = dlyList.getTypeId();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
