/*
 * Walks after-sales from the application to the history record. The OrderUi helpers open the
 * after-sales screen through its shortcut and reach the list on a given tab. The first order on
 * the orders tab is applied for, and the apply screen started for a result is built from its
 * intent. That screen is filled with the first option of each choice dialog, two texts and one
 * photo, then submitted. The result is fed back by hand, the order must leave the list, and a
 * fresh screen's history tab must show the new record with its detail and photo.
 */
package com.lorbenia.mqds.ui.window.order.sales;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.TestShop;
import com.lorbenia.mqds.databinding.ListItemAfterSalesHistoryBinding;
import com.lorbenia.mqds.http.message.order.history.OrderHistoryModel;
import com.lorbenia.mqds.http.message.order.sales.AfterSalesHistoryModel;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerItemViewHolder;
import com.lorbenia.mqds.ui.window.order.sales.list.apply.AfterSalesApplyActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.lorbenia.mqds.ui.window.order.OrderUi.child;
import static com.lorbenia.mqds.ui.window.order.OrderUi.data;
import static com.lorbenia.mqds.ui.window.order.OrderUi.pickPhoto;
import static com.lorbenia.mqds.ui.window.order.OrderUi.shortcut;
import static com.lorbenia.mqds.ui.window.order.OrderUi.tab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AfterSalesJobsTest {

    @BeforeClass
    public static void server() {
        TestShop.startServer();
    }

    /** Taps the option row around the text and picks the dialog's first item. */
    private static void choose(View text) {
        ((View) text.getParent()).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
    }

    /** The second member's paid order applies for after-sales; the record then shows in the history. */
    @Test
    public void applyForAnOrderThenSeeItInTheHistory() throws Exception {
        // This member's first listed order must be eligible for after-sales, since the test
        // applies for it without checking.
        TestShop.login("13800000002");
        Intent intent = shortcut(R.string.acc_after_sales);
        AfterSalesActivity sales = Robolectric.buildActivity(AfterSalesActivity.class, intent).setup().get();
        RecyclerView orders = tab(sales, 0);
        // The order is kept before applying so that its id and number can be matched after the
        // list reloads.
        OrderHistoryModel order = (OrderHistoryModel) data(orders).get(0);
        child(orders, 0, R.id.btn_apply).performClick();
        // The apply screen is started for a result; keeping its intent lets the result be
        // delivered back to the same request later.
        Intent applyIntent = shadowOf(sales).getNextStartedActivityForResult().intent;

        AfterSalesApplyActivity apply = Robolectric.buildActivity(AfterSalesApplyActivity.class, applyIntent).setup().get();
        // The price text fills once the apply screen has loaded the order, so choices are made
        // only after that.
        TestShop.waitFor(() -> apply.binding.priceText.length() > 0);
        choose(apply.binding.refundTypeText);
        choose(apply.binding.returnReasonText);
        apply.binding.accountEdit.setText("wq@alipay");
        apply.binding.contentEdit.setText("收到的商品有破损");
        // Exactly one photo is added, which the history row later shows as a photo count of 1.
        pickPhoto(apply, apply.binding.photoLayout);
        shadowOf(apply).clickMenuItem(R.id.action_submit);
        // The apply screen finishes only on a successful submit, so waiting on that also waits for
        // the server.
        TestShop.waitFor(apply::isFinishing);
        assertEquals("申请成功！", ShadowToast.getTextOfLatestToast());
        // Robolectric does not pass results back by itself, so RESULT_OK is delivered by hand; the
        // orders tab reloads on it.
        shadowOf(sales).receiveResult(applyIntent, Activity.RESULT_OK, null);
        // Orders are compared by id, so the wait ends only once the applied order is gone from the
        // reloaded list.
        TestShop.waitFor(() -> data(orders).stream().noneMatch(o -> ((OrderHistoryModel) o).getOrderId() == order.getOrderId()));

        // the history, opened again: the newest record, its detail and photo
        AfterSalesActivity again = Robolectric.buildActivity(AfterSalesActivity.class, intent).setup().get();
        // A new screen instance makes the history tab load from the server, rather than reuse the
        // state the first instance held.
        RecyclerView history = tab(again, 1);
        AfterSalesHistoryModel record = (AfterSalesHistoryModel) data(history).get(0);
        // The newest record is at index 0, and its order number must match the order applied for.
        assertEquals(order.getSn(), record.getOrdersn());
        child(history, 0, R.id.tv_show_detail).performClick();
        // Draining the looper lets the detail toggle's posted work run before its visibility is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ListItemAfterSalesHistoryBinding row = (ListItemAfterSalesHistoryBinding)
                ((BaseCustomerItemViewHolder) history.findViewHolderForAdapterPosition(0)).getBinding();
        assertEquals(View.VISIBLE, row.llDetail.getVisibility());
        assertEquals(1, row.photosLayout.getItemCount());
        // The reason chosen in the first dialog is what the server stored on the record.
        assertEquals(apply.binding.returnReasonText.getText().toString(), record.getReason());
    }
}
