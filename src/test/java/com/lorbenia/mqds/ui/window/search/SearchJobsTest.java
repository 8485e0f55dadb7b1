/*
 * Drives the search results screen and the search box that leads to it. Results helpers open the
 * screen with the extras its callers pass and wait on the presenter's search request. After a page
 * loads, its page number points to the next page: 2 after the first page, 3 after the second. The
 * tall screen qualifier lets the list lay out every row, so reading the shown names covers the
 * whole result. The box test checks that keyword history is ordered, deduplicated and kept across
 * new box instances, and that rows can be deleted one by one or all at once.
 */
package com.lorbenia.mqds.ui.window.search;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.TestShop;
import com.lorbenia.mqds.db.SearchHistory;
import com.lorbenia.mqds.http.message.search.GoodsSearchModel;
import com.lorbenia.mqds.ui.window.goods.GoodsInfoActivity;
import com.lorbenia.mqds.ui.window.index.IndexJobsTest;
import com.lorbenia.mqds.ui.window.search.before.SearchBeforeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The height of 3000dp keeps all loaded rows laid out at once; on a normal screen names() would
 * miss rows below the fold.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class SearchJobsTest {

    @BeforeClass
    public static void server() {
        TestShop.startServer();
    }

    /** The results screen as its callers open it, once the first page came back. */
    private static SearchActivity open(String extra, String value, String catName) throws Exception {
        Intent intent = new Intent().putExtra(extra, value).putExtra("CAT_NAME", catName);
        SearchActivity results = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // A page number above 1 means at least the first page has arrived and been counted.
        TestShop.waitFor(() -> results.presenter.searchRequest.getPage() > 1);
        TestShop.idle(50);
        return results;
    }

    /** Clicks, then waits for the page it asked for. */
    private static void click(SearchActivity results, View view) throws Exception {
        // a new sort or filter starts again at page 1
        view.performClick();
        // A new sort or filter resets the page to 1, so reaching 2 again means the fresh first
        // page loaded.
        TestShop.waitFor(() -> results.presenter.searchRequest.getPage() == 2);
        TestShop.idle(50);
    }

    /** Lets the drawer's slide run to its end, as the frames drawn meanwhile would. */
    private static void settle(DrawerLayout drawer) throws Exception {
        // Advancing the clock by a second covers the slide's duration; computeScroll then moves
        // the drawer to where its drag helper has settled, since no frames are drawn here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        TestShop.idle(50);
    }

    /** The names the list shows, top to bottom. */
    private static List<String> names(SearchActivity results) {
        List<String> shown = new ArrayList<>();
        RecyclerView list = results.binding.listSearchGoods;
        // Only laid-out children are read, so the result depends on the tall screen configuration
        // above.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_search_goods_name);
            // Rows without a name view, such as a loading footer, are skipped.
            if (name != null) {
                shown.add(name.getText().toString());
            }
        }
        return shown;
    }

    @Test
    public void searchResultsSortFilterPageAndAdd() throws Exception {
        // a keyword from the search box, sorted by sales, then by price both ways
        SearchActivity results = open("GOODS_NAME", "手机", null);
        assertEquals("手机", results.binding.tvSearch.getText().toString());
        // The keyword search returns these three goods in this order before any sort is chosen.
        assertEquals(Arrays.asList("美奇 X1 智能手机", "美奇 Lite 老人手机", "硅胶手机壳"), names(results));
        // Tapping this control changes the order of the three goods, as the next assertion shows.
        click(results, results.binding.tvCancel);
        assertEquals(Arrays.asList("硅胶手机壳", "美奇 X1 智能手机", "美奇 Lite 老人手机"), names(results));
        // Price sorting is tapped on the label's parent row; a second tap reverses the first tap's
        // order, as the two assertions below show.
        View byPrice = (View) results.binding.tvSortPrice.getParent();
        click(results, byPrice);
        assertEquals(Arrays.asList("硅胶手机壳", "美奇 Lite 老人手机", "美奇 X1 智能手机"), names(results));
        click(results, byPrice);
        assertEquals(Arrays.asList("美奇 X1 智能手机", "美奇 Lite 老人手机", "硅胶手机壳"), names(results));

        // a category from the category tab, narrowed in the filter drawer
        SearchActivity category = open("CAT_ID", "1", "数码");
        assertEquals("数码", category.binding.tvSearch.getText().toString());
        // Category 1 returns eight goods in its first page.
        assertEquals(8, names(category).size());
        ((View) category.binding.tvFilter.getParent()).performClick();
        settle(category.binding.drawerLayout);
        assertTrue(category.binding.drawerLayout.isDrawerOpen(GravityCompat.END));
        ViewGroup drawer = (ViewGroup) category.binding.filterBinding.getRoot();
        // The action buttons are the drawer's last child: child 0 resets the filter and child 1
        // applies it, as the steps below use them.
        ViewGroup buttons = (ViewGroup) drawer.getChildAt(drawer.getChildCount() - 1);
        category.binding.filterBinding.etMinPrice.setText("50");
        category.binding.filterBinding.etMaxPrice.setText("500");
        RecyclerView tags = category.binding.filterBinding.listFilter;
        // Four tag groups are shown, and the second one's name is checked before its first tag is
        // tapped.
        assertEquals(4, tags.getChildCount());
        assertEquals("手机配件", ((TextView) tags.getChildAt(1).findViewById(R.id.tv_filter_name)).getText().toString());
        ((ViewGroup) tags.getChildAt(1).findViewById(R.id.flow_layout)).getChildAt(0).performClick();
        // Price bounds 50 to 500 together with the chosen tag narrow the category to a single
        // goods.
        click(category, buttons.getChildAt(1));
        settle(category.binding.drawerLayout);
        // Applying closes the drawer once its slide has settled.
        assertFalse(category.binding.drawerLayout.isDrawerOpen(GravityCompat.END));
        assertEquals(Arrays.asList("20W 快充充电器"), names(category));
        // reset, then apply: the screen's own category again
        buttons.getChildAt(0).performClick();
        // Reset clears the price fields; applying after it returns the category's full eight
        // goods.
        assertEquals("", category.binding.filterBinding.etMinPrice.getText().toString());
        click(category, buttons.getChildAt(1));
        assertEquals(8, names(category).size());

        // every goods: the second page follows at the end of the first
        SearchActivity all = open("GOODS_NAME", "", null);
        // Page 3 means two pages have loaded; the second was fetched when the first page's end was
        // reached.
        TestShop.waitFor(() -> all.presenter.searchRequest.getPage() == 3);
        TestShop.idle(50);
        // The two loaded pages together hold sixteen goods.
        assertEquals(16, names(all).size());

        // a goods opens the goods page; its cart button adds it to the cart
        View row = all.binding.listSearchGoods.getChildAt(0);
        // The adapter's item 0 matches the first child only because the list is still scrolled to
        // the top.
        GoodsSearchModel first = (GoodsSearchModel) ((BaseQuickAdapter) all.binding.listSearchGoods.getAdapter()).getItem(0);
        row.performClick();
        Intent goods = shadowOf(all).getNextStartedActivity();
        assertEquals(GoodsInfoActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(first.getGoodsId(), goods.getIntExtra("GOODS_ID", 0));
        // The cart count is read for this member before and after the add, so only the one added
        // unit is measured.
        TestShop.login("13800000002");
        int before = IndexJobsTest.cartNum(first.getGoodsId());
        row.findViewById(R.id.ib_add_cart).performClick();
        // The wait ends on the success toast, which marks the server's answer to the add.
        TestShop.waitFor(() -> "加入购物车成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, IndexJobsTest.cartNum(first.getGoodsId()));
    }

    /** The search box as the home feed's search bar opens it. */
    private static SearchBeforeActivity box() throws Exception {
        SearchBeforeActivity box = Robolectric.buildActivity(SearchBeforeActivity.class, new Intent()).setup().get();
        TestShop.idle(50);
        return box;
    }

    /** The history the box shows, top to bottom. */
    private static List<String> history(SearchBeforeActivity box) {
        List<String> shown = new ArrayList<>();
        // History is read from the adapter's data, not from views, so the footer row is not in
        // this list.
        for (Object row : ((BaseQuickAdapter) box.binding.listSearchHistory.getAdapter()).getData()) {
            shown.add(((SearchHistory) row).getSearchText());
        }
        return shown;
    }

    /** Searches a keyword from the box; answers the keyword the results screen was opened with. */
    private static String search(SearchBeforeActivity box, String keyword) {
        box.binding.etSearch.setText(keyword);
        // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key.
        box.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search always closes the box and opens the results screen, even for a blank keyword.
        assertTrue(box.isFinishing());
        Intent results = shadowOf(box).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), results.getComponent().getClassName());
        // The keyword is passed trimmed: " 手机 " arrives as "手机".
        return results.getStringExtra("GOODS_NAME");
    }

    /**
     * Confirms the latest alert with its positive button, which is how both the row delete and the
     * clear-all are confirmed.
     */
    private static void sure() throws Exception {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestShop.idle(50);
    }

    @Test
    public void searchBoxKeepsItsHistory() throws Exception {
        // History must start empty for the order assertions below to hold.
        assertEquals(new ArrayList<String>(), history(box()));
        assertEquals("手机", search(box(), " 手机 "));
        search(box(), "锅");
        search(box(), "手机");
        // A blank search still opens results but adds no history row.
        search(box(), "");
        // newest first, no blank row, no keyword twice
        SearchBeforeActivity box = box();
        // Searching "手机" again moves it to the top instead of adding a second row.
        assertEquals(Arrays.asList("手机", "锅"), history(box));

        // the search button and a history row search as well
        box.binding.etSearch.setText("枕");
        // The title acts as the search button for the typed keyword.
        box.binding.tvTitle.performClick();
        assertEquals("枕", shadowOf(box).getNextStartedActivity().getStringExtra("GOODS_NAME"));
        box = box();
        RecyclerView list = box.binding.listSearchHistory;
        // History is now "枕", "手机", "锅", so child 1 is "手机"; searching from a row also moves it to
        // the top, as the next check shows.
        list.getChildAt(1).performClick();
        assertEquals("手机", shadowOf(box).getNextStartedActivity().getStringExtra("GOODS_NAME"));

        // long press deletes one row
        box = box();
        list = box.binding.listSearchHistory;
        assertEquals(Arrays.asList("手机", "枕", "锅"), history(box));
        // Long-pressing child 1 removes "枕" only after the confirmation.
        list.getChildAt(1).performLongClick();
        sure();
        assertEquals(Arrays.asList("手机", "锅"), history(box));
        // A newly opened box shows the same history, so the deletion was stored and not only
        // shown.
        assertEquals(Arrays.asList("手机", "锅"), history(box()));

        // the footer clears all
        box = box();
        list = box.binding.listSearchHistory;
        // The footer is the list's last laid-out child, a group whose first child is the clear
        // text.
        TextView footer = (TextView) ((ViewGroup) list.getChildAt(list.getChildCount() - 1)).getChildAt(0);
        assertEquals(box.getString(R.string.shop_clear_history), footer.getText().toString());
        footer.performClick();
        sure();
        // After clearing, the list has no children left, the footer included.
        assertEquals(0, list.getChildCount());
        assertEquals(new ArrayList<String>(), history(box()));
    }
}
