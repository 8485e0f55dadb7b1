/*
 * Checks the notices screen against the test server: pages come in ten at a time, a refresh goes
 * back to the first page, one notice opens in the detail screen, and an empty first page clears
 * the list.
 */
package com.lorbenia.mqds.ui.window.message;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.TestShop;
import com.lorbenia.mqds.http.message.notice.NoticeModel;
import com.lorbenia.mqds.ui.window.message.detail.MessageDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.lorbenia.mqds.ui.window.goods.GoodsJobsTest.lay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    @BeforeClass
    public static void server() {
        TestShop.startServer();
    }

    /**
     * Collects the text of every TextView under v into out, depth first with parents before
     * children, and returns out; a view that is not a group adds at most its own text.
     */
    static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    @Test
    public void noticesPageRefreshAndOpenOne() throws Exception {
        TestShop.login("13800000001");
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        MessageItemAdapter adapter = (MessageItemAdapter) activity.binding.listMessage.getAdapter();
        // The first page holds ten notices; laying out the list lets the adapter ask for the next
        // page.
        TestShop.waitFor(() -> adapter.getData().size() == 10);
        lay(activity.binding.listMessage);
        TestShop.waitFor(() -> adapter.getData().size() > 10);
        // the swipe shows the spinner and calls onRefresh
        activity.binding.swipeLayout.setRefreshing(true);
        activity.onRefresh();
        TestShop.waitFor(() -> !activity.binding.swipeLayout.isRefreshing());
        // After the refresh only the first page of ten remains.
        assertEquals(10, adapter.getData().size());

        // The notice is captured before the click, so the detail screen's texts can be compared
        // with it.
        NoticeModel notice = adapter.getData().get(1);
        lay(activity.binding.listMessage).getChildAt(1).findViewById(R.id.layout_item_message).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        MessageDetailActivity page = Robolectric.buildActivity(MessageDetailActivity.class, detail).setup().get();
        List<String> shown = texts(page.binding.getRoot(), new ArrayList<String>());
        assertTrue(shown.contains(notice.getTitle()));
        assertTrue(shown.contains(notice.getDes()));

        // a refresh that finds no notices any more empties the list
        activity.presenter.request.setPage(1);
        activity.presenter.onSuccess("[]", "notice/notices");
        assertTrue(adapter.getData().isEmpty());
    }
}
