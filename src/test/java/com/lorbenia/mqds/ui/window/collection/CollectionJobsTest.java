/*
 * Exercises the favourites screen for a logged-in member against the shared test server. It covers
 * paging favourites in, deleting one by long press, adding one to the cart, opening its goods page
 * and emptying the list from a blank result. It borrows lay and inCart from GoodsJobsTest: lay
 * forces a 40000-pixel layout that binds every row, including the load-more row, and inCart reads
 * quantities from the cart screen. All steps share one activity and adapter and must run in this
 * order, each relying on the list left by the one before.
 */
package com.lorbenia.mqds.ui.window.collection;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.TestShop;
import com.lorbenia.mqds.http.message.collection.GoodsCollectionModel;
import com.lorbenia.mqds.ui.window.goods.GoodsInfoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.lorbenia.mqds.ui.window.goods.GoodsJobsTest.inCart;
import static com.lorbenia.mqds.ui.window.goods.GoodsJobsTest.lay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollectionJobsTest {

    @BeforeClass
    public static void server() {
        TestShop.startServer();
    }

    @Test
    public void favouritesPageCancelAddToCartAndOpen() throws Exception {
        // Logging in before the activity is built means its first load runs as this member.
        TestShop.login("13800000001");
        // the mine tab opens it with a plain intent
        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        CollectionItemAdapter adapter = (CollectionItemAdapter) activity.binding.listCollect.getAdapter();
        // The first page holds ten favourites. Laying out the whole list binds the load-more row,
        // and the second wait needs more than ten items, so at least one more page has arrived.
        TestShop.waitFor(() -> adapter.getData().size() == 10);
        lay(activity.binding.listCollect);
        TestShop.waitFor(() -> adapter.getData().size() > 10);
        // The total after paging is the baseline for checking that exactly one row disappears.
        int count = adapter.getData().size();

        // long press, confirm: the favourite goes from the list and from the server
        RecyclerView list = lay(activity.binding.listCollect);
        GoodsCollectionModel first = adapter.getData().get(0);
        // The long press is on the first row's goods area, and the positive button of the newest
        // dialog confirms it; adapter item 0 is saved first to check its favourite id afterwards.
        list.getChildAt(0).findViewById(R.id.layout_item_goods).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestShop.waitFor(() -> adapter.getData().size() == count - 1);
        // Refreshing is set before onRefresh so that the wait for it to turn false means the
        // reload really ran; without it the wait would pass at once.
        activity.binding.swipeLayout.setRefreshing(true);
        activity.onRefresh();
        TestShop.waitFor(() -> !activity.binding.swipeLayout.isRefreshing());
        // The refresh returns to a single page of ten, and none of them may carry the removed
        // favourite's id.
        assertEquals(10, adapter.getData().size());
        for (GoodsCollectionModel m : adapter.getData()) {
            assertTrue(m.getFavoriteId() != first.getFavoriteId());
        }

        GoodsCollectionModel second = adapter.getData().get(0);
        int before = inCart(second.getProductId());
        // The list is laid out again because deletion and refresh changed which views sit at each
        // child index.
        list = lay(activity.binding.listCollect);
        list.getChildAt(0).findViewById(R.id.ib_add_cart).performClick();
        TestShop.waitFor(() -> "添加购物车成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, inCart(second.getProductId()));

        // The same laid-out list is reused, so child 0 is still the row for second.
        list.getChildAt(0).findViewById(R.id.layout_item_goods).performClick();
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsInfoActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(second.getGoodsId(), goods.getIntExtra("GOODS_ID", 0));

        // a refresh that finds no favourites any more empties the list
        activity.presenter.collectionRequest.setPage(1);
        activity.presenter.onSuccess("[]", "collect/collect-list");
        assertTrue(adapter.getData().isEmpty());
    }
}
