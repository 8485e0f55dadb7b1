/*
 * Checks the app's start-up path: the launcher activity from the manifest, the one-time guide and
 * the result it returns, the home screen's bottom tabs and the two-press exit. launch() looks the
 * launcher up through the package manager, so the first test follows whatever activity the
 * manifest declares. That test relies on its own order: the guide stores the app's version code,
 * and only then does a second launch go straight home.
 */
package com.lorbenia.mqds.ui.window.welcome;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.TestShop;
import com.lorbenia.mqds.ui.window.cart.ShoppingCartFragment;
import com.lorbenia.mqds.ui.window.category.CategoryFragment;
import com.lorbenia.mqds.ui.window.hello.HelloActivity;
import com.lorbenia.mqds.ui.window.home.HomeActivity;
import com.lorbenia.mqds.ui.window.index.IndexFragment;
import com.lorbenia.mqds.ui.window.mine.MineFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import qi.android.library.utils.AppUtils;
import qi.android.library.utils.PreferenceUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @BeforeClass
    public static void server() {
        TestShop.startServer();
    }

    /** The activity the manifest's launcher intent names. */
    static Activity launch() throws Exception {
        // The package's launcher intent names the activity class; asSubclass throws
        // ClassCastException if that class is not an Activity.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lorbenia.mqds");
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    @Test
    public void firstStartShowsTheGuideOnceThenHome() throws Exception {
        Activity welcome = launch();
        // The welcome screen starts the guide for a result, so the guide's intent is read from the
        // started-for-result queue.
        Intent guide = shadowOf(welcome).getNextStartedActivityForResult().intent;
        assertEquals(HelloActivity.class.getName(), guide.getComponent().getClassName());

        HelloActivity hello = Robolectric.buildActivity(HelloActivity.class, guide).setup().get();
        hello.binding.helloVpager.setCurrentItem(3);
        hello.binding.btnHelloGoHome.performClick();
        assertTrue(hello.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(hello).getResultCode());
        // Finishing the guide stores the current version code, which is what lets the later launch
        // skip it.
        assertEquals(AppUtils.getVersionCode(hello), PreferenceUtils.getInt("LAST_APP_VERSION_CODE"));

        // Activities built separately do not pass results to each other here, so the guide's
        // result is handed to the welcome screen by hand.
        shadowOf(welcome).receiveResult(guide, Activity.RESULT_OK, null);
        assertEquals(HomeActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // the next start goes straight home
        Activity again = launch();
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachTabShowsItsFragment() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(shown(home) instanceof IndexFragment);
        // Tabs and expected fragments are paired by index. Home comes last, so going back to the
        // first fragment is checked too.
        int[] tabs = {R.id.navigation_dashboard, R.id.navigation_shopping_cart, R.id.navigation_mine, R.id.navigation_home};
        Class<?>[] fragments = {CategoryFragment.class, ShoppingCartFragment.class, MineFragment.class, IndexFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            assertTrue(fragments[i].isInstance(shown(home)));
        }
        // The category tab is switched to in code after home was selected, so the fragment must
        // change.
        home.switchToCategoryTab();
        assertTrue(shown(home) instanceof CategoryFragment);
    }

    @Test
    public void backTwiceLeavesTheApp() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The two presses come with no time passing between them. The first only shows the exit
        // toast; the second finishes.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals(home.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    private static Fragment shown(HomeActivity home) {
        // Idling the main looper runs the pending fragment transaction before the content
        // container is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.content);
    }
}
