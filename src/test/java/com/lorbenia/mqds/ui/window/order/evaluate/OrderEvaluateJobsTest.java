/*
 * Evaluates the first pending goods end to end. It opens the pending-evaluation list from the mine
 * tab and starts the evaluate screen for a result. There it rates, writes and attaches a photo,
 * then submits. The result goes back to the list, and the test checks the goods' comments. The
 * same intent links the two screens, so receiveResult can route the evaluate screen's result code
 * back to the list. nanoTime in the text keeps this run's comment apart from those of earlier
 * runs.
 */
package com.lorbenia.mqds.ui.window.order.evaluate;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.TestShop;
import com.lorbenia.mqds.http.message.goods.GoodsComment;
import com.lorbenia.mqds.http.message.order.evaluate.EvaluateListResponse.EvaluateProduct;
import com.lorbenia.mqds.ui.window.goods.comment.GoodsCommentFragment;
import com.lorbenia.mqds.ui.window.order.evaluate.list.OrderEvaluateListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import static com.lorbenia.mqds.ui.window.order.OrderUi.child;
import static com.lorbenia.mqds.ui.window.order.OrderUi.data;
import static com.lorbenia.mqds.ui.window.order.OrderUi.pickPhoto;
import static com.lorbenia.mqds.ui.window.order.OrderUi.shortcut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderEvaluateJobsTest {

    @BeforeClass
    public static void server() {
        TestShop.startServer();
    }

    @Test
    public void evaluatePendingGoodsWithStarsTextAndPhoto() throws Exception {
        TestShop.login("13800000001");
        OrderEvaluateListActivity pending = Robolectric.buildActivity(OrderEvaluateListActivity.class,
                shortcut(R.string.acc_pending_evaluate)).setup().get();
        RecyclerView list = pending.binding.list;
        TestShop.waitFor(() -> !data(list).isEmpty());
        // Kept so the reloaded list and the comments can be matched against it.
        EvaluateProduct product = (EvaluateProduct) data(list).get(0);
        child(list, 0, R.id.tv_goods_evaluate).performClick();
        // Started for a result, so the list can reload when the evaluation ends.
        Intent intent = shadowOf(pending).getNextStartedActivityForResult().intent;

        OrderEvaluateActivity evaluate = Robolectric.buildActivity(OrderEvaluateActivity.class, intent).setup().get();
        evaluate.binding.ratingBar.setRating(4);
        String content = "做工不错，物流很快 " + System.nanoTime();
        evaluate.binding.etContent.setText(content);
        pickPhoto(evaluate, evaluate.binding.ninePhotoLayout);
        // Submit is in the options menu, not on a button.
        shadowOf(evaluate).clickMenuItem(R.id.action_submit);
        TestShop.waitFor(evaluate::isFinishing);
        assertEquals("评价成功！", ShadowToast.getTextOfLatestToast());

        // the list reloads without the goods, under the swipe spinner and no blocking dialog
        AtomicBoolean dialog = new AtomicBoolean();
        // Any fragment attached to the list screen after this point sets the flag, and the reload
        // must attach none.
        pending.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
                dialog.set(true);
            }
        }, false);
        // Delivers the evaluate screen's result code against the original intent; the reload
        // starts at once, so refreshing is already true on the next line.
        shadowOf(pending).receiveResult(intent, shadowOf(evaluate).getResultCode(), null);
        assertTrue(pending.binding.swipeLayout.isRefreshing());
        TestShop.waitFor(() -> !pending.binding.swipeLayout.isRefreshing());
        assertFalse(dialog.get());
        // Compared by item id, because the reloaded entries are new objects.
        assertFalse(data(list).stream().anyMatch(p -> ((EvaluateProduct) p).getItemId() == product.getItemId()));

        // the goods' comments show it, with the uploaded photo
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, GoodsCommentFragment.newInstance(product.getGoodsId())).commitNow();
        RecyclerView comments = host.findViewById(R.id.goods_comment_list);
        TestShop.waitFor(() -> !data(comments).isEmpty());
        // The test expects the comment just posted at index 0.
        GoodsComment comment = (GoodsComment) data(comments).get(0);
        assertEquals(content, comment.getContent());
        assertEquals(4, comment.getGrade());
        // The path under /mqds/upload/ shows that the photo went through the server's upload.
        assertTrue(comment.getImg().contains("/mqds/upload/"));
    }
}
