/*
 * Exercises the pay screen two ways: an order created from a cart settlement, and an existing
 * unpaid order paid again from the order history. Navigation reuses helpers from the cart and
 * order-info test classes. A static switch on PaymentService decides whether a payment attempt
 * answers paid. That switch is global to the test run, so whoever turns it on must turn it back
 * off. payNow is the one path into a payment attempt, and it returns only after the progress
 * fragment tagged "df" has gone.
 */
package com.lorbenia.mqds.ui.window.order.pay;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.TestShop;
import com.lorbenia.mqds.http.message.order.history.OrderHistoryModel;
import com.lorbenia.mqds.http.message.order.pay.PayType;
import com.lorbenia.mqds.ui.window.cart.CartJobsTest;
import com.lorbenia.mqds.ui.window.cart.ShoppingCartFragment;
import com.lorbenia.mqds.ui.window.order.history.OrderHistoryActivity;
import com.lorbenia.mqds.ui.window.order.info.OrderInfoActivity;
import com.lorbenia.mqds.ui.window.order.info.OrderInfoJobsTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import pay.PaymentService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Create an order and pay, and pay an existing order. */
@RunWith(RobolectricTestRunner.class)
public class OrderPayJobsTest {

    @BeforeClass
    public static void server() {
        TestShop.startServer();
    }

    @SuppressWarnings("unchecked")
    private static List<PayType> payTypes(OrderPayActivity pay) {
        // Reads the adapter's data anew on each call, so checks made after a tap are seen by the
        // next call.
        return ((BaseQuickAdapter<PayType, ?>) pay.binding.listOrderPayType.getAdapter()).getData();
    }

    /** 确认支付, until the sign came back and the payment service answered. */
    private static void payNow(OrderPayActivity pay) throws Exception {
        pay.binding.btnSubmit.performClick();
        // Draining the main looper first lets the fragment tagged "df" be added; waiting before
        // that could find it absent at once and return before the request ran.
        shadowOf(Looper.getMainLooper()).idle();
        TestShop.waitFor(() -> pay.getSupportFragmentManager().findFragmentByTag("df") == null);
        // A second drain runs what was posted after the fragment left, such as the toast or the
        // screen finishing, before callers assert on them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settledCartOrderStaysUnpaidUntilTheServiceAnswersPaid() throws Exception {
        ShoppingCartFragment cart = CartJobsTest.openCart("13800000001", false);
        int goodsId = CartJobsTest.addRecommended(cart);
        // Unchecking everything and then checking only the new row makes the settlement contain
        // just that goods, which the last wait depends on.
        CartJobsTest.uncheckAll(cart);
        CartJobsTest.click(cart, CartJobsTest.rowOf(cart, goodsId), R.id.cb_choose);
        cart.binding.settlementText.performClick();
        // The settlement tap started the confirm screen from the cart's activity, so its intent is
        // taken from that activity's queue.
        OrderInfoActivity order = Robolectric.buildActivity(OrderInfoActivity.class,
                shadowOf(cart.getActivity()).getNextStartedActivity()).setup().get();
        TestShop.waitFor(() -> order.binding.tvOrderAmount.getText().length() > 0);
        OrderPayActivity pay = OrderInfoJobsTest.pay(OrderInfoJobsTest.submit(order));
        // The confirm total carries a label prefix; stripping it must give exactly the pay
        // screen's amount.
        assertEquals(order.binding.tvOrderAmount.getText().toString().replace("实付款：", ""), pay.binding.tvOrderAmount.getText().toString());
        assertTrue(pay.binding.tvOrderId.getText().toString().startsWith("订单号："));
        // Two pay types are offered, and the first is checked before the user picks one.
        assertEquals(2, payTypes(pay).size());
        assertTrue(payTypes(pay).get(0).isCheck());

        // the stand-in answers unpaid: the screen stays and the order stays payable
        String toast = ShadowToast.getTextOfLatestToast();
        // The toast captured just above is compared afterwards; an unchanged text shows the unpaid
        // answer added no toast.
        payNow(pay);
        assertFalse(pay.isFinishing());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // The unpaid order leaves the cart untouched, so the settled row can still be found.
        assertTrue(CartJobsTest.rowOf(cart, goodsId) >= 0);

        // answering paid: WeChat Pay this time
        PaymentService.setAnswerPaid(true);
        // The finally block turns the switch off even when an assertion fails, so later tests in
        // the same run still get unpaid answers.
        try {
            // Selecting the second type must uncheck the first, as the next two assertions
            // require: only one type is checked at a time.
            OrderInfoJobsTest.click(pay.binding.listOrderPayType, 1, R.id.layout_item_order_pay_type);
            assertTrue(payTypes(pay).get(1).isCheck());
            assertFalse(payTypes(pay).get(0).isCheck());
            payNow(pay);
        } finally {
            PaymentService.setAnswerPaid(false);
        }
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
        // A paid answer shows the success toast and closes the pay screen.
        assertTrue(pay.isFinishing());
        // PAY_SUCCESS reloads the cart, which no longer holds the ordered row
        TestShop.waitFor(() -> CartJobsTest.rowOf(cart, goodsId) < 0);
    }

    @Test
    public void existingOrderPaysFromOrderHistory() throws Exception {
        // Creating a fresh order makes it the newest entry in the unpaid list that the history
        // shows next.
        TestShop.login("13800000001");
        OrderPayActivity created = OrderInfoJobsTest.pay(OrderInfoJobsTest.submit(OrderInfoJobsTest.confirm("41&1&4&0;")));
        String sn = created.binding.tvOrderId.getText().toString();
        // Backing out leaves the created order unpaid, which is what lets it appear in the
        // history's unpaid tab.
        created.onBackPressed();

        // 待付款: the newest order's pay button
        Intent intent = new Intent().putExtra(OrderHistoryActivity.orderStatusKey, 1);
        // setClassName gives the intent a component, as an explicit launch from inside the app
        // would have.
        intent.setClassName("com.lorbenia.mqds", OrderHistoryActivity.class.getName());
        OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class, intent).setup().get();
        // "android:switcher:<pager id>:<position>" is the tag a support FragmentPagerAdapter gives
        // its pages, so this finds page 1, the same index as the status extra.
        Fragment tab = history.getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.viewPager_order_history + ":1");
        RecyclerView list = tab.getView().findViewById(R.id.list_order_history);
        BaseQuickAdapter<?, ?> orders = (BaseQuickAdapter<?, ?>) list.getAdapter();
        TestShop.waitFor(() -> orders.getData().size() > 0);
        // The newest order sits at index 0; its raw number plus the label prefix must equal what
        // the pay screen showed when the order was created.
        assertEquals(sn, "订单号：" + ((OrderHistoryModel) orders.getData().get(0)).getSn());
        OrderInfoJobsTest.click(list, 0, R.id.btn_order_pay);
        Intent only = shadowOf(history).getNextStartedActivity();
        // ONLY_PAY makes the pay screen load an existing order rather than create one.
        assertTrue(only.getBooleanExtra("ONLY_PAY", false));

        OrderPayActivity pay = OrderInfoJobsTest.pay(only);
        assertEquals(sn, pay.binding.tvOrderId.getText().toString());
        // Reloading the order must reproduce the amount shown when it was created.
        assertEquals(created.binding.tvOrderAmount.getText().toString(), pay.binding.tvOrderAmount.getText().toString());
        assertNotEquals(0, payTypes(pay).size());
        payNow(pay);
        // With the switch left off the answer is unpaid, so the screen stays open.
        assertFalse(pay.isFinishing());
    }
}
