/*
 * Walks the mine tab of HomeActivity as the logged-in seed member. It checks the header's member
 * data and the screen and status extra each shortcut starts. It also covers adding goods to the
 * cart, paging and refreshing the goods list, the message menu, and the header after a logout
 * event. The list is measured and laid out by hand at 1080 by 1920 so that view holders exist for
 * clicks and for scroll paging. One HomeActivity carries the whole test, so started intents are
 * cleared before the shortcut loop and then read one per click.
 */
package com.lorbenia.mqds.ui.window.mine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.TestShop;
import com.lorbenia.mqds.databinding.MineHeaderBinding;
import com.lorbenia.mqds.ui.window.account.MemberUi;
import com.lorbenia.mqds.ui.window.collection.CollectionActivity;
import com.lorbenia.mqds.ui.window.home.HomeActivity;
import com.lorbenia.mqds.ui.window.login.LoginActivity;
import com.lorbenia.mqds.ui.window.message.MessageActivity;
import com.lorbenia.mqds.ui.window.order.evaluate.list.OrderEvaluateListActivity;
import com.lorbenia.mqds.ui.window.order.history.OrderHistoryActivity;
import com.lorbenia.mqds.ui.window.order.sales.AfterSalesActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import qi.android.library.app.info.Info;
import qi.android.library.app.info.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    @BeforeClass
    public static void server() {
        TestShop.startServer();
    }

    @Test
    public void mineTab() throws Exception {
        TestShop.login("13800000001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.navigation_mine).performClick();
        // Idles the main looper so the tab switch commits MineFragment into R.id.content before it
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment mine = (MineFragment) home.getSupportFragmentManager().findFragmentById(R.id.content);
        RecyclerView list = mine.binding.list;
        BaseQuickAdapter goods = (BaseQuickAdapter) list.getAdapter();
        TestShop.waitFor(() -> goods.getData().size() == 10);
        layout(list);
        // The header is the first child of the item view at position 0, and its binding is
        // recovered from that view.
        MineHeaderBinding header = DataBindingUtil.getBinding(((ViewGroup) list.findViewHolderForAdapterPosition(0).itemView).getChildAt(0));
        // The nickname is bound only once member info arrives, so it is polled for.
        TestShop.waitFor(() -> Info.getUser().getNickname().equals(header.tvNickname.getText().toString()));
        assertEquals(View.GONE, header.tvLogin.getVisibility());

        // the order shortcuts
        View[] shortcuts = {MemberUi.row(header.getRoot(), R.string.acc_all_orders), header.tvOrders, header.tvWallet, header.tvCoupon,
                header.tvMemberLevel, MemberUi.clickable(header.tvFavoriteCount)};
        Class<?>[] screens = {OrderHistoryActivity.class, OrderHistoryActivity.class, OrderHistoryActivity.class,
                OrderEvaluateListActivity.class, AfterSalesActivity.class, CollectionActivity.class};
        // The expected status extra for each shortcut; 0 is also getIntExtra's default, so screens
        // started without the extra pass with 0.
        int[] status = {0, 1, 3, 0, 0, 0};
        shadowOf(home).clearNextStartedActivities();
        // getNextStartedActivity removes the intent it returns, so each click must start exactly
        // one screen to keep the queue in step with i.
        for (int i = 0; i < shortcuts.length; i++) {
            shortcuts[i].performClick();
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            assertEquals(status[i], opened.getIntExtra(OrderHistoryActivity.orderStatusKey, 0));
        }

        // add to cart from a goods cell
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ib_cart).performClick();
        TestShop.waitFor(() -> "加入购物车成功！".equals(ShadowToast.getTextOfLatestToast()));

        // the next page comes when the list is scrolled to its end
        list.scrollToPosition(goods.getItemCount() - 1);
        layout(list);
        TestShop.waitFor(() -> goods.getData().size() == 12);
        // pull to refresh starts again from the first page
        MemberUi.pull(mine.binding.refreshLayout);
        // A refresh replaces the data with the first page of ten and ends with the spinner off.
        TestShop.waitFor(() -> goods.getData().size() == 10 && !mine.binding.refreshLayout.isRefreshing());

        shadowOf(home).clickMenuItem(R.id.action_message);
        assertEquals(MessageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // logged out: the header asks to log in
        Info.setUser(new UserInfo());
        EventBus.getDefault().post("LOGOUT_SUCCESS");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, header.tvLogin.getVisibility());
        // The log-in prompt starts LoginActivity for a result, so it is read from the for-result
        // queue.
        header.tvLogin.performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /**
     * Gives the list a fixed 1080 by 1920 size and position; without a layout pass RecyclerView
     * creates no view holders, and findViewHolderForAdapterPosition returns null.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
