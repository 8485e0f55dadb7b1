/*
 * Builds the ViewPager banner in a bare activity with zero, two and three pictures, using an image
 * loader that draws nothing. It checks that an empty list gives no indicator dots and that two
 * pictures give three distinct page views. It also checks that data set after autoplay time has
 * already passed still moves one page on the next interval.
 */
package qi.android.library.widget.banner.viewpager.pagetransformerhelp;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorbenia.mqds.TestShop;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import qi.android.library.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The goods page's gallery pager, with the lists it may be given. */
@RunWith(RobolectricTestRunner.class)
public class BannerViewPagerTest {

    @BeforeClass
    public static void server() {
        TestShop.startServer();
    }

    private static final ImageLoader LOADER = new ImageLoader() {
        @Override
        public void display(Context context, Object path, ImageView imageView) {
        }
    };

    private static BannerViewPager banner(List<BannerItem> items) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BannerViewPager banner = new BannerViewPager(activity);
        activity.setContentView(banner, new ViewGroup.LayoutParams(480, 200));
        // the title before any data, as a screen may set it up
        banner.setShowTitle(true);
        banner.setData(items, LOADER);
        // Idling runs the layout and other work posted while the banner was set up.
        shadowOf(Looper.getMainLooper()).idle();
        return banner;
    }

    @Test
    public void emptyListTwoPicturesAndLateData() {
        // An empty list adds no dots to the indicator container.
        assertEquals(0, ((ViewGroup) banner(new ArrayList<BannerItem>()).findViewById(R.id.bannerIndicators)).getChildCount());

        // two pictures: the pager holds three pages, each a view of its own
        BannerViewPager two = banner(Arrays.asList(new BannerItem("/a.png"), new BannerItem("/b.png")));
        ViewPager pager = two.findViewById(R.id.viewPager);
        Set<View> pages = new HashSet<>();
        // A set counts each View once, so three means three separate view objects, not one view
        // reused.
        for (int i = 0; i < pager.getChildCount(); i++) pages.add(pager.getChildAt(i));
        assertEquals(3, pages.size());

        // data set after the first tick still plays on
        BannerViewPager late = banner(new ArrayList<BannerItem>());
        // Six seconds pass with an empty list before the three pictures arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        late.setData(Arrays.asList(new BannerItem("/a.png"), new BannerItem("/b.png"), new BannerItem("/c.png")), LOADER);
        pager = late.findViewById(R.id.viewPager);
        int start = pager.getCurrentItem();
        // Five more seconds then move the pager exactly one item.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(start + 1, pager.getCurrentItem());
    }
}
