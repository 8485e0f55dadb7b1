/*
 * Drives the order confirmation screen end to end under Robolectric against the test server, and
 * gives other test classes the helpers to reach it. The helpers open the confirm screen from a
 * buy-now style extra and wait for its total to fill in. They then tap submit and capture the
 * intent it started, and open the pay screen from that intent once it shows an order number. The
 * test checks the goods rows, the default address, the delivery choice and the totals, then
 * submits. Along the way it checks that the pay screen shows the same amount.
 */
package com.lorbenia.mqds.ui.window.order.info;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.TestShop;
import com.lorbenia.mqds.home.ContentItem;
import com.lorbenia.mqds.http.message.address.AddressModel;
import com.lorbenia.mqds.http.message.order.pay.DlyList;
import com.lorbenia.mqds.http.message.order.pay.OrderProduct;
import com.lorbenia.mqds.http.message.order.pay.OrderSeller;
import com.lorbenia.mqds.ui.widget.address.AddressSelectDialog;
import com.lorbenia.mqds.ui.window.cart.CartJobsTest;
import com.lorbenia.mqds.ui.window.order.pay.OrderPayActivity;
import com.lorbenia.mqds.ui.window.order.pay.express.ExpressSelectDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Confirm order. */
@RunWith(RobolectricTestRunner.class)
public class OrderInfoJobsTest {

    /**
     * Runs once before any test in the class, so the server is up before the first request any
     * helper triggers.
     */
    @BeforeClass
    public static void server() {
        TestShop.startServer();
    }

    /** Confirm order as the goods page's buy-now opens it ("productId&num&goodsId&0;"), once the server answered. */
    public static OrderInfoActivity confirm(String productIdAndNum) throws Exception {
        // In the test below, "161&2&16&0;" carries product 161 and quantity 2, which the goods row
        // is later asserted to hold.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderInfoActivity.class)
                .putExtra("PRODUCT_ID_AND_NUM", productIdAndNum);
        OrderInfoActivity order = Robolectric.buildActivity(OrderInfoActivity.class, intent).setup().get();
        // The total label stays empty until the server's answer is bound, so non-empty text marks
        // the end of loading; returning earlier would let callers read empty rows and labels.
        TestShop.waitFor(() -> order.binding.tvOrderAmount.getText().length() > 0);
        return order;
    }

    /** 提交订单: gives the intent it started. */
    public static Intent submit(OrderInfoActivity order) {
        ((ViewGroup) order.binding.tvOrderAmount.getParent()).getChildAt(1).performClick();
        // The click above finds the submit button as the second child of the total label's parent,
        // so reordering that bar breaks this helper; getNextStartedActivity also removes the
        // intent from the shadow's queue, so only the first reader sees it.
        return shadowOf(order).getNextStartedActivity();
    }

    /** The pay screen that intent opens, once the server created or loaded its order. */
    public static OrderPayActivity pay(Intent intent) throws Exception {
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
        // The order number label is filled only after the server created or loaded the order, so
        // it serves as the ready signal.
        TestShop.waitFor(() -> pay.binding.tvOrderId.getText().length() > 0);
        return pay;
    }

    /** Taps a child of the list's row, with the list laid out. */
    public static void click(RecyclerView list, int row, int id) {
        // findViewById gives null when the row has no view with that id, which makes the click
        // throw instead of silently doing nothing.
        CartJobsTest.row(list, row).findViewById(id).performClick();
    }

    /** The address row opens the picker; gives its list. */
    public static RecyclerView picker(OrderInfoActivity order) throws Exception {
        ((View) order.binding.tvAddressName.getParent()).performClick();
        // The picker is awaited because the tap alone may not have shown it yet; without the wait
        // the latest dialog could still be an earlier one.
        TestShop.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AddressSelectDialog);
        return ShadowDialog.getLatestDialog().findViewById(R.id.list_select_address);
    }

    @Test
    public void confirmShowsAddressGoodsDeliveryAndTotalsThenSubmits() throws Exception {
        // The fixed member must already hold a default address, which the loop below needs.
        TestShop.login("13800000001");
        OrderInfoActivity order = confirm("161&2&16&0;");

        // a seller, then its goods
        List<?> rows = ((BaseQuickAdapter<?, ?>) order.binding.listOrderGoods.getAdapter()).getData();
        // Rows are ContentItem wrappers: index 0 holds the seller header and index 1 its first
        // product.
        assertTrue(((ContentItem) rows.get(0)).getContent() instanceof OrderSeller);
        OrderProduct product = (OrderProduct) ((ContentItem) rows.get(1)).getContent();
        assertEquals(161, product.getProductId());
        assertEquals(2, product.getNum());
        // Subtotal is unit price times the quantity from the extra; a price of 12.5 gives 25.0,
        // formatted with two decimals as "¥25.00".
        double goods = product.getPrice() * 2;
        assertEquals(String.format("¥%.2f", goods), order.binding.tvPrice.getText().toString());

        // the default address, as the picker lists it
        RecyclerView addresses = picker(order);
        // The loop keeps the last address flagged default; if none is flagged, def stays null and
        // the next assertion throws.
        AddressModel def = null;
        for (Object a : ((BaseQuickAdapter<?, ?>) addresses.getAdapter()).getData()) {
            if (((AddressModel) a).getDefAddr() == 1) def = (AddressModel) a;
        }
        assertEquals("收货人：" + def.getName(), order.binding.tvAddressName.getText().toString());
        assertEquals(def.getMobile(), order.binding.tvAddressPhone.getText().toString());
        // Dismissing first ensures the next getLatestDialog call returns the delivery dialog and
        // not the address picker.
        ShadowDialog.getLatestDialog().dismiss();

        // the first delivery is preselected; the free one changes fare and total
        ((View) order.binding.tvExpress.getParent()).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExpressSelectDialog);
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.list_select_express);
        List<?> dly = ((BaseQuickAdapter<?, ?>) choices.getAdapter()).getData();
        // Before any choice the total is goods plus the first option's price, which shows that
        // option is preselected.
        assertEquals(String.format("实付款：¥%.2f", goods + ((DlyList) dly.get(0)).getPrice()), order.binding.tvOrderAmount.getText().toString());
        // Scans for the first option priced at zero or less; if every option costs something, the
        // index runs past the end and get throws.
        int free = 0;
        while (((DlyList) dly.get(free)).getPrice() > 0) free++;
        click(choices, free, R.id.layout_select_express);
        assertEquals("免邮", order.binding.tvFare.getText().toString());
        assertEquals(String.format("实付款：¥%.2f", goods), order.binding.tvOrderAmount.getText().toString());

        // submit: the pay screen creates the order
        Intent intent = submit(order);
        // Submitting closes the confirm screen and hands the chosen address and delivery ids to
        // the pay screen.
        assertTrue(order.isFinishing());
        // getIntExtra defaults to 0, so a missing extra fails here unless the expected id is
        // itself 0.
        assertEquals(def.getAddrId(), intent.getIntExtra("ADDRESS_ID", 0));
        assertEquals(((DlyList) dly.get(free)).getTypeId(), intent.getIntExtra("EXPRESS_ID", 0));
        OrderPayActivity pay = pay(intent);
        // The pay screen's amount has no label prefix and equals the goods alone, because the
        // chosen delivery is free.
        assertEquals(String.format("¥%.2f", goods), pay.binding.tvOrderAmount.getText().toString());
        assertTrue(pay.binding.tvOrderId.getText().toString().startsWith("订单号："));
    }
}
