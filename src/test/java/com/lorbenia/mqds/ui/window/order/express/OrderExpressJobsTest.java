/*
 * Opens tracking for seed order 7 and checks that the list shows the carrier, the tracking number
 * and the traces. It then checks that an empty reply changes nothing.
 */
package com.lorbenia.mqds.ui.window.order.express;

import android.content.Intent;
import android.view.View;

import com.lorbenia.mqds.TestShop;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static com.lorbenia.mqds.ui.window.order.OrderUi.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class OrderExpressJobsTest {

    @BeforeClass
    public static void server() {
        TestShop.startServer();
    }

    /** A done order of the seed, sent by 顺丰速运 as SF1122334455 with four traces. */
    @Test
    public void trackingShowsCarrierNumberAndTraces() throws Exception {
        TestShop.login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderExpressActivity.class).putExtra("ORDER_ID", 7);
        OrderExpressActivity express = Robolectric.buildActivity(OrderExpressActivity.class, intent).setup().get();
        // Waits for the first traces to arrive; the seed holds four for this order.
        TestShop.waitFor(() -> express.adapter.getData().size() > 0);

        assertEquals(4, express.adapter.getData().size());
        // Laid out so findViewsWithText searches rows that have actually been rendered.
        layout(express.binding.listExpress);
        for (String text : new String[]{"SF1122334455", "顺丰速运", "【深圳市】快件已签收，签收人：本人"}) {
            ArrayList<View> found = new ArrayList<>();
            express.binding.listExpress.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            // The text is the failure message, so a failure names the missing string.
            assertFalse(text, found.isEmpty());
        }
        // an empty reply leaves the screen as it is
        express.presenter.onSuccess("", "logi/query-logi-detail");
        assertEquals(4, express.adapter.getData().size());
    }
}
