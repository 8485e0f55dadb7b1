/*
 * Exercises the order history screen as the seed member. It checks which statuses each pager tab
 * holds, load-more on the all tab, and the tab each shortcut opens. It also runs the row actions:
 * pay, cancel, delete, track, confirm receipt and buy again. Methods run in name order so the tabs
 * test reads the seed before the row-actions test cancels, deletes and confirms orders on the
 * shared server. Each action clicks a row's child view through OrderUi and confirms a dialog where
 * one is asked. It then polls for the toast and for the list to change.
 */
package com.lorbenia.mqds.ui.window.order.history;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.TestShop;
import com.lorbenia.mqds.home.SpanContentItem;
import com.lorbenia.mqds.http.message.cart.CartGoodsModel;
import com.lorbenia.mqds.http.message.order.history.OrderHistoryModel;
import com.lorbenia.mqds.http.message.order.pay.OrderProduct;
import com.lorbenia.mqds.ui.window.cart.ShoppingCartActivity;
import com.lorbenia.mqds.ui.window.order.express.OrderExpressActivity;
import com.lorbenia.mqds.ui.window.order.pay.OrderPayActivity;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.lorbenia.mqds.ui.window.order.OrderUi.child;
import static com.lorbenia.mqds.ui.window.order.OrderUi.data;
import static com.lorbenia.mqds.ui.window.order.OrderUi.layout;
import static com.lorbenia.mqds.ui.window.order.OrderUi.shortcut;
import static com.lorbenia.mqds.ui.window.order.OrderUi.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order history and its row actions; the tabs run first, before rows are deleted. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OrderHistoryJobsTest {

    @BeforeClass
    public static void server() {
        TestShop.startServer();
    }

    /**
     * Called afresh after each change instead of being held, so it reflects the adapter's current
     * data.
     */
    private static List<OrderHistoryModel> orders(RecyclerView list) {
        return data(list);
    }

    /**
     * Taps the positive button of the most recent dialog, so it must follow the click that opened
     * that dialog.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The number of the product in the cart the cart screen shows. */
    private static int cartNum(Intent intent, int productId) throws Exception {
        // Builds the cart screen from intent and sums num over every cart row with that product
        // id, so split rows add up and an absent product gives 0.
        ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.list_cart);
        // Waits until the cart reply has filled the list.
        TestShop.waitFor(() -> list.getAdapter().getItemCount() > 0);
        int num = 0;
        List<SpanContentItem> items = data(list);
        for (SpanContentItem item : items) {
            if (item.getData() instanceof CartGoodsModel && ((CartGoodsModel) item.getData()).getProductId() == productId) {
                num += ((CartGoodsModel) item.getData()).getNum();
            }
        }
        return num;
    }

    @Test
    public void historyTabsLoadByStatusInPages() throws Exception {
        TestShop.login("13800000001");
        OrderHistoryActivity all = Robolectric.buildActivity(OrderHistoryActivity.class, shortcut(R.string.acc_all_orders)).setup().visible().get();
        assertEquals(5, all.binding.tabOrderHistory.getTabCount());
        // tab of each status: 1 待付款, 2 and 3 待收货, 5 已完成, 6 已取消
        int[] tabOf = {0, 1, 2, 2, 0, 3, 4};
        // Tab 0 holds every order, so only tabs 1 to 4 are checked against the map.
        for (int i = 1; i <= 4; i++) {
            for (OrderHistoryModel order : orders(tab(all, i))) {
                assertEquals(i, tabOf[order.getStatus()]);
            }
        }
        // the first page holds 10; scrolling to its end loads the next page
        RecyclerView list = tab(all, 0);
        // The all tab's first page holds ten orders.
        assertEquals(10, orders(list).size());
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list);
        TestShop.waitFor(() -> orders(list).size() > 10);

        OrderHistoryActivity shipped = Robolectric.buildActivity(OrderHistoryActivity.class, shortcut(R.string.acc_pending_receipt)).setup().get();
        // The pending-receipt shortcut opens on tab 2, and pending payment opens on tab 1.
        assertEquals(2, shipped.binding.viewPagerOrderHistory.getCurrentItem());
        OrderHistoryActivity unpaid = Robolectric.buildActivity(OrderHistoryActivity.class, shortcut(R.string.acc_pending_payment)).setup().get();
        assertEquals(1, unpaid.binding.viewPagerOrderHistory.getCurrentItem());
    }

    @Test
    public void rowActionsChangeTheOrders() throws Exception {
        TestShop.login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderHistoryActivity.class)
                .putExtra(OrderHistoryActivity.orderStatusKey, 1);
        OrderHistoryActivity activity = Robolectric.buildActivity(OrderHistoryActivity.class, intent).setup().get();

        // unpaid: pay opens the pay screen for the order; cancel moves it to 已取消
        RecyclerView unpaid = tab(activity, 1);
        // The first unpaid order is followed through cancel into the cancelled tab.
        int orderId = orders(unpaid).get(0).getOrderId();
        child(unpaid, 0, R.id.btn_order_pay).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getBooleanExtra("ONLY_PAY", false));
        assertEquals(orderId, pay.getIntExtra("ORDER_ID", 0));
        child(unpaid, 0, R.id.tv_order_cancel).performClick();
        // Cancel asks first, and the request goes out only after the confirm.
        confirm();
        TestShop.waitFor(() -> "订单操作成功！".equals(ShadowToast.getTextOfLatestToast()));
        TestShop.waitFor(() -> orders(unpaid).stream().noneMatch(o -> o.getOrderId() == orderId));

        // cancelled: delete every row; the last refresh comes back empty and clears the list
        RecyclerView cancelled = tab(activity, 4);
        // The order just cancelled is at the top of the cancelled tab.
        assertEquals(orderId, orders(cancelled).get(0).getOrderId());
        // Each pass records the size and waits for it to drop, so the last pass depends on the
        // empty reply clearing the list.
        while (!orders(cancelled).isEmpty()) {
            int size = orders(cancelled).size();
            child(cancelled, 0, R.id.tv_order_delete).performClick();
            confirm();
            TestShop.waitFor(() -> orders(cancelled).size() < size);
        }

        // to receive: track opens the tracking screen; confirm receipt takes the order off the tab
        RecyclerView shipped = tab(activity, 2);
        int row = 0;
        while (orders(shipped).get(row).getStatus() != 3) row++;
        int shippedId = orders(shipped).get(row).getOrderId();
        child(shipped, row, R.id.btn_order_express).performClick();
        Intent express = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderExpressActivity.class.getName(), express.getComponent().getClassName());
        assertEquals(shippedId, express.getIntExtra("ORDER_ID", 0));
        // Confirm receipt is sent with no confirm dialog, unlike cancel and delete.
        child(shipped, row, R.id.btn_order_confirm).performClick();
        TestShop.waitFor(() -> "订单确认收货成功！".equals(ShadowToast.getTextOfLatestToast()));
        TestShop.waitFor(() -> orders(shipped).stream().noneMatch(o -> o.getOrderId() == shippedId));

        // done: buy again puts the order's goods in the cart and opens it
        RecyclerView done = tab(activity, 3);
        OrderProduct goods = orders(done).get(0).getGoodsList().get(0);
        // Reads the cart count first, so the check holds whatever the cart already had.
        int before = cartNum(new Intent(activity, ShoppingCartActivity.class), goods.getProductId());
        child(done, 0, R.id.btn_order_buy_again).performClick();
        TestShop.waitFor(() -> "加入购物车成功！".equals(ShadowToast.getTextOfLatestToast()));
        Intent cart = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShoppingCartActivity.class.getName(), cart.getComponent().getClassName());
        // Buy again adds the ordered quantity; for example, 1 already in the cart plus 2 ordered
        // gives 3.
        assertEquals(before + goods.getNum(), cartNum(cart, goods.getProductId()));
    }
}
