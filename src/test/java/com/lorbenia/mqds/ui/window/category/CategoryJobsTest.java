/*
 * Drives the home screen's category tab under Robolectric, against a test server started once for
 * the class, and checks what the two-pane view shows and where a child leads. The left helper
 * reads the left list's rows through their data-binding holders, so the test can check both name
 * and checked state. The right helper flattens the right list into each header's text followed by
 * the names in that header's grid. The single test switches to the tab, waits for both panes to
 * fill, and compares them before and after picking the second top category. It then clicks a child
 * and reads the search intent that the activity recorded.
 */
package com.lorbenia.mqds.ui.window.category;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.TestShop;
import com.lorbenia.mqds.databinding.CategoryLeftItemBinding;
import com.lorbenia.mqds.ui.window.home.HomeActivity;
import com.lorbenia.mqds.ui.window.search.SearchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import qi.android.library.widget.adapter.BindingViewHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CategoryJobsTest {

    @BeforeClass
    public static void server() {
        TestShop.startServer();
    }

    /** The left pane's rows (checkable names). */
    private static List<CheckedTextView> left(CategoryFragment fragment) {
        List<CheckedTextView> rows = new ArrayList<>();
        // Only attached children are read, and each holder is cast to BindingViewHolder over
        // CategoryLeftItemBinding; a row of another kind would throw ClassCastException.
        RecyclerView list = fragment.binding.listLeft;
        for (int i = 0; i < list.getChildCount(); i++) {
            BindingViewHolder holder = (BindingViewHolder) list.getChildViewHolder(list.getChildAt(i));
            rows.add(((CategoryLeftItemBinding) holder.binding).checkView);
        }
        return rows;
    }

    /** Each right-pane header followed by the names of its grid, as shown. */
    private static List<String> right(CategoryFragment fragment) {
        List<String> shown = new ArrayList<>();
        RecyclerView list = fragment.binding.listContent;
        for (int i = 0; i < list.getChildCount(); i++) {
            // A child holding the header text view counts as a section header; any other child is
            // taken as a grid row, and if it lacks list_item_content the grid is null and the
            // inner loop throws.
            TextView header = list.getChildAt(i).findViewById(R.id.tv_top_name);
            if (header != null) {
                shown.add(header.getText().toString());
                continue;
            }
            RecyclerView grid = list.getChildAt(i).findViewById(R.id.list_item_content);
            for (int j = 0; j < grid.getChildCount(); j++) {
                // Every grid cell must also hold an image view, so a cell carrying only a name
                // fails here.
                assertTrue(grid.getChildAt(j).findViewById(R.id.iv_category_item) instanceof ImageView);
                shown.add(((TextView) grid.getChildAt(j).findViewById(R.id.iv_category_item_name)).getText().toString());
            }
        }
        return shown;
    }

    @Test
    public void categoryTabShowsTheTreeAndOpensResults() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.navigation_dashboard).performClick();
        TestShop.idle(50);
        final CategoryFragment fragment = (CategoryFragment) home.getSupportFragmentManager().findFragmentById(R.id.content);
        // Both panes are awaited, because the left list can already have its two rows while the
        // right list is still empty.
        TestShop.waitFor(() -> fragment.binding.listLeft.getChildCount() == 2 && fragment.binding.listContent.getChildCount() > 0);

        assertEquals("数码", left(fragment).get(0).getText().toString());
        assertTrue(left(fragment).get(0).isChecked());
        // Each header is followed by the names in its grid, in the order right() flattens them:
        // 手机通讯 then 手机 and 手机配件, then 电脑办公 and its two children.
        assertEquals(Arrays.asList("手机通讯", "手机", "手机配件", "电脑办公", "笔记本", "键鼠外设"), right(fragment));

        // the other top category
        left(fragment).get(1).performClick();
        // The idle lets the right pane rebind after the click, and left() is called again because
        // the rows may have been rebound.
        TestShop.idle(100);
        assertFalse(left(fragment).get(0).isChecked());
        assertTrue(left(fragment).get(1).isChecked());
        assertEquals(Arrays.asList("家纺", "床品套件", "枕头被子", "厨具", "锅具", "餐具"), right(fragment));

        // a child opens the search results for it
        RecyclerView grid = fragment.binding.listContent.getChildAt(1).findViewById(R.id.list_item_content);
        grid.getChildAt(0).findViewById(R.id.iv_category_item).performClick();
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // CAT_ID is put as a string extra, so it is compared as the string "11" through
        // getStringExtra.
        assertEquals("11", search.getStringExtra("CAT_ID"));
        assertEquals("床品套件", search.getStringExtra("CAT_NAME"));
    }
}
