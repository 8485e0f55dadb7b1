/*
 * Checks the RecyclerView banner with three pictures. It starts at a large adapter position that
 * shows item 0, and neighbouring positions wrap to the other items. The matching indicator dot is
 * selected, and autoplay moves one position on. The item a position shows is read back through the
 * click listener, which records the index it gets.
 */
package qi.android.library.widget.banner.recycleview;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import com.lorbenia.mqds.TestShop;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import qi.android.library.R;
import qi.android.library.widget.banner.recycleview.layoutmanager.BannerLayoutManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecyclerViewBannerTest {

    @BeforeClass
    public static void server() {
        // the app reads its server address once, when the first Application starts
        TestShop.startServer();
    }

    private final List<Integer> clicks = new ArrayList<>();
    private RecyclerViewBanner banner;

    @After
    public void tearDown() {
        // Clears Glide's global instance, so the next test does not reuse one built for this
        // test's application.
        Glide.tearDown();
    }

    // The item index the listener gets for the view at an adapter position
    private int clickAt(int position) {
        clicks.clear();
        // The view must be laid out at that position, or findViewByPosition gives null.
        banner.recyclerView.getLayoutManager().findViewByPosition(position).performClick();
        return clicks.get(0);
    }

    private void assertDot(int selected) {
        RecyclerView dots = (RecyclerView) banner.indicator;
        assertEquals(3, dots.getChildCount());
        for (int i = 0; i < 3; i++) {
            View dot = dots.getLayoutManager().findViewByPosition(i);
            // Dots are told apart by the drawable resource each background was created from.
            assertEquals(i == selected ? R.drawable.banner_indicator_selected : R.drawable.banner_indicator_normal,
                    shadowOf(dot.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void loopsFromItemZeroAndPlaysOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        banner = new RecyclerViewBanner(activity);
        activity.setContentView(banner, new ViewGroup.LayoutParams(480, 200));
        banner.setData(Arrays.asList("/a.png", "/b.png", "/c.png"), new RecyclerViewBannerBase.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                clicks.add(position);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        // Starts far from both ends, on item 0, with the last item before it
        int start = ((BannerLayoutManager) banner.layoutManager).getCurrentPosition();
        // The start is far from both ends, so scrolling either way for a long time never reaches
        // position 0 or the largest int. Position start minus 1 shows item 2 and start plus 1
        // shows item 1: positions wrap over the three items.
        assertTrue(start >= 3000 && start < Integer.MAX_VALUE - 3000);
        assertEquals(0, clickAt(start));
        assertEquals(2, clickAt(start - 1));
        assertEquals(1, clickAt(start + 1));
        assertDot(0);

        // Autoplay moves on to the next item
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(start + 1, ((BannerLayoutManager) banner.layoutManager).getCurrentPosition());
        assertDot(1);
    }
}
