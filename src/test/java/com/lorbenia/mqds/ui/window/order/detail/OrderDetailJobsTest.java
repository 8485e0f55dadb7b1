/*
 * Opens the detail screen for seed order 7 as the logged-in seed member and checks the address,
 * goods, log, delivery and amounts it binds. The goods adapter being set marks that the detail
 * reply was handled, so every check comes after that wait.
 */
package com.lorbenia.mqds.ui.window.order.detail;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorbenia.mqds.TestShop;
import com.lorbenia.mqds.http.message.order.detail.OrderLog;
import com.lorbenia.mqds.http.message.order.pay.OrderProduct;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailJobsTest {

    @BeforeClass
    public static void server() {
        TestShop.startServer();
    }

    /** A done order of the seed: two goods, to the default address, by 顺丰速运. */
    @Test
    public void detailShowsAddressGoodsLogDeliveryAndAmounts() throws Exception {
        TestShop.login("13800000001");
        // ORDER_ID picks the order to show; 7 is a done order in the seed data.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("ORDER_ID", 7);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        TestShop.waitFor(() -> detail.binding.listOrderGoods.getAdapter() != null);

        assertEquals("收货人：李美", detail.binding.tvAddressName.getText().toString());
        assertEquals("13800000001", detail.binding.tvAddressPhone.getText().toString());
        assertEquals("广东省深圳市南山区科技园路1号", detail.binding.tvAddress.getText().toString());
        List<OrderProduct> goods = ((BaseQuickAdapter<OrderProduct, ?>) detail.binding.listOrderGoods.getAdapter()).getData();
        assertEquals(2, goods.size());
        List<OrderLog> log = ((BaseQuickAdapter<OrderLog, ?>) detail.binding.listOrderLog.getAdapter()).getData();
        // The log's first entry is the submitted step.
        assertEquals("订单已提交", log.get(0).getMessage());
        assertEquals("顺丰速运 ¥12.00", detail.binding.tvExpress.getText().toString());
        // The delivery line and the fare show the same fee.
        assertEquals("¥12.00", detail.binding.tvFare.getText().toString());
        // The shown price is the sum of price times quantity over the goods, formatted to two
        // decimals; for example, 2 at 9.90 plus 1 at 30.00 gives ¥49.80, with the fare not
        // included.
        double amount = 0;
        for (OrderProduct product : goods) amount += product.getPrice() * product.getNum();
        assertEquals(String.format("¥%.2f", amount), detail.binding.tvPrice.getText().toString());
    }
}
