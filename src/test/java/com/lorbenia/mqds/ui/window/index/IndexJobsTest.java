/*
 * Checks the home feed: the item types the presenter builds, the content of each bound row, the
 * sticky section title after scrolling, and the screens each feed link opens. It also checks that
 * a recycled Top1Bottom4 banner row hides the images its item lacks. feed builds HomeActivity,
 * keeps it in the home field for opened and the shadow lookups, and waits for the presenter's
 * items. rows filters attached view holders by view type, bannerList takes the banner's inner
 * list, and cartNum reads a goods' quantity from a cart screen that it then finishes.
 */
package com.lorbenia.mqds.ui.window.index;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.TestShop;
import com.lorbenia.mqds.databinding.IndexItemBannerBinding;
import com.lorbenia.mqds.databinding.IndexItemBottomBinding;
import com.lorbenia.mqds.databinding.IndexItemCategoryBinding;
import com.lorbenia.mqds.databinding.IndexItemGoodsBinding;
import com.lorbenia.mqds.databinding.IndexItemHorizontalViewBinding;
import com.lorbenia.mqds.databinding.IndexItemTop1Bottom4ChildBinding;
import com.lorbenia.mqds.databinding.IndexItemSplitBinding;
import com.lorbenia.mqds.home.SpanContentItem;
import com.lorbenia.mqds.home.SpanItem;
import com.lorbenia.mqds.http.message.cart.CartGoodsModel;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerItemViewHolder;
import com.lorbenia.mqds.ui.widget.banner.Top1Bottom4BannerAdapter;
import com.lorbenia.mqds.ui.window.cart.ShoppingCartActivity;
import com.lorbenia.mqds.ui.window.cart.ShoppingCartFragment;
import com.lorbenia.mqds.ui.window.category.CategoryFragment;
import com.lorbenia.mqds.ui.window.goods.GoodsInfoActivity;
import com.lorbenia.mqds.ui.window.home.HomeActivity;
import com.lorbenia.mqds.ui.window.login.LoginActivity;
import com.lorbenia.mqds.ui.window.message.MessageActivity;
import com.lorbenia.mqds.ui.window.search.SearchActivity;
import com.lorbenia.mqds.ui.window.search.before.SearchBeforeActivity;
import com.lorbenia.mqds.ui.window.web.WebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import qi.android.library.app.info.Info;
import qi.android.library.widget.adapter.BindingViewHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class IndexJobsTest {

    @BeforeClass
    public static void server() {
        TestShop.startServer();
    }

    /**
     * Set by feed, so opened and every shadowOf(home) call must come after feed.
     */
    private HomeActivity home;

    /** The home screen as the app opens it, with the feed back from the server and laid out whole. */
    private IndexFragment feed() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final IndexFragment index = (IndexFragment) home.getSupportFragmentManager().findFragmentById(R.id.content);
        // The wait needs the presenter to hold items, and the short idle then lets the list bind
        // them.
        TestShop.waitFor(() -> index.presenter.items.size() > 0);
        TestShop.idle(50);
        return index;
    }

    /** The bound rows of a view type, top to bottom. */
    static List<BaseCustomerItemViewHolder> rows(RecyclerView list, int type) {
        List<BaseCustomerItemViewHolder> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            // The view type numbers are the item types listed in the first test, such as 7 for a
            // goods row and 8 for the bottom section.
            if (holder.getItemViewType() == type) {
                rows.add((BaseCustomerItemViewHolder) holder);
            }
        }
        return rows;
    }

    /** The banner's own pager list. */
    private static RecyclerView bannerList(RecyclerView list) {
        // The first type-2 row is the banner, and its widget's child 0 is the list holding the
        // banner pages.
        return (RecyclerView) ((IndexItemBannerBinding) rows(list, 2).get(0).getBinding()).banner.getChildAt(0);
    }

    private String opened() {
        Intent next = shadowOf(home).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each call reports the next
        // activity started, or null when none was.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void homeFeedShowsEverySectionAndTheStickyTitle() throws Exception {
        IndexFragment index = feed();
        RecyclerView list = index.binding.indexList;
        List<Integer> types = new ArrayList<>();
        for (SpanItem item : index.presenter.items) {
            types.add(item.getItemType());
        }
        // tabs, search bar, banner, then each titled section, the goods grid and the bottom items
        assertEquals(Arrays.asList(1, 9, 2, 3, 5, 3, 4, 3, 6, 3, 7, 7, 7, 7, 8), types);
        // Every adapter item must be attached as a child.
        assertEquals(list.getAdapter().getItemCount(), list.getChildCount());

        TabLayout tabs = ((IndexItemCategoryBinding) rows(list, 1).get(0).getBinding()).tabLayout;
        assertEquals(4, tabs.getTabCount());
        assertEquals("手机", ((TextView) tabs.getTabAt(0).getCustomView()).getText().toString());
        assertTrue(bannerList(list).getChildCount() > 0);
        assertEquals("限时特卖", ((IndexItemSplitBinding) rows(list, 3).get(0).getBinding()).titleText.getText().toString());
        RecyclerView sale = ((IndexItemHorizontalViewBinding) rows(list, 5).get(0).getBinding()).recyclerView;
        assertEquals(4, sale.getAdapter().getItemCount());
        assertEquals(1, rows(list, 4).size());
        assertEquals(1, rows(list, 6).size());
        IndexItemGoodsBinding goods = (IndexItemGoodsBinding) rows(list, 7).get(0).getBinding();
        assertEquals("不粘炒锅 32cm", goods.name.getText().toString());
        assertEquals("¥189.00", goods.price.getText().toString());
        IndexItemBottomBinding bottom = (IndexItemBottomBinding) rows(list, 8).get(0).getBinding();
        assertEquals("品牌专区", bottom.title.getText().toString());
        assertEquals(4, bottom.listBottomView.getAdapter().getItemCount());

        // scrolled to the choice section in a shorter list, its title sticks to the top
        ((GridLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(8, 0);
        // After scrolling, position 8 (the type 6 section) sits at the top, and the list is
        // measured and laid out again at only 800 pixels high. The draw into a bitmap runs the
        // drawing work that updates the sticky header, so it must show the title row above that
        // section, position 7.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, list.getWidth(), 800);
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), 800, Bitmap.Config.ARGB_8888)));
        // the header's binding runs with the next frame, as the list's drawing does
        index.binding.indexItemSplit.executePendingBindings();
        assertEquals(View.VISIBLE, index.binding.stickyContainer.getVisibility());
        assertEquals("精选组合", index.binding.indexItemSplit.titleText.getText().toString());
        assertEquals("品质生活", index.binding.indexItemSplit.contentText.getText().toString());
    }

    @Test
    public void feedLinksOpenTheirScreens() throws Exception {
        // Clearing the user makes the cart button hit the login check further down.
        Info.setUser(null);
        IndexFragment index = feed();
        RecyclerView list = index.binding.indexList;

        // a banner with a link opens the web page
        RecyclerView banner = bannerList(list);
        for (int i = 0; i < banner.getChildCount(); i++) {
            // Only a child whose adapter position is a multiple of 3 is clicked. The loop stops at
            // the first one, so a single web intent is recorded.
            if (banner.getChildAdapterPosition(banner.getChildAt(i)) % 3 == 0) {
                banner.getChildAt(i).performClick();
                break;
            }
        }
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("/page/topic-1.html", web.getStringExtra("WEB_URL"));

        // so does a bottom item with a link
        ((IndexItemBottomBinding) rows(list, 8).get(0).getBinding()).listBottomView.getChildAt(0).performClick();
        assertEquals("/page/topic-3.html", shadowOf(home).getNextStartedActivity().getStringExtra("WEB_URL"));

        // a category tab opens its search results
        TabLayout tabs = ((IndexItemCategoryBinding) rows(list, 1).get(0).getBinding()).tabLayout;
        // The click goes to the tab's custom view, which opens the search for category 7.
        tabs.getTabAt(0).getCustomView().performClick();
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("7", search.getStringExtra("CAT_ID"));
        assertEquals("手机", search.getStringExtra("CAT_NAME"));

        // a goods opens the goods page
        View goods = rows(list, 7).get(0).itemView;
        goods.findViewById(R.id.layout_item_goods).performClick();
        Intent info = shadowOf(home).getNextStartedActivity();
        assertEquals(GoodsInfoActivity.class.getName(), info.getComponent().getClassName());
        // The first goods row is goods 13.
        assertEquals(13, info.getIntExtra("GOODS_ID", 0));

        // the cart button asks to log in first, then adds
        goods.findViewById(R.id.ib_cart).performClick();
        // Without a user the click shows the login toast and starts LoginActivity, and adds
        // nothing.
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), opened());
        TestShop.login("13800000002");
        // cartNum matches by goods id, unlike inCart in GoodsJobsTest, which matches by product
        // id.
        int before = cartNum(13);
        // The same row view is clicked again after login; nothing is re-laid out in between.
        goods.findViewById(R.id.ib_cart).performClick();
        TestShop.waitFor(() -> "加入购物车成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, cartNum(13));

        // the search bar row: search box, messages, category tab
        View bar = rows(list, 9).get(0).itemView;
        bar.findViewById(R.id.tv_search).performClick();
        assertEquals(SearchBeforeActivity.class.getName(), opened());
        bar.findViewById(R.id.iv_message).performClick();
        assertEquals(MessageActivity.class.getName(), opened());
        bar.findViewById(R.id.iv_category).performClick();
        // The category icon swaps the home content fragment, and the idle lets that transaction
        // commit before the check.
        TestShop.idle(50);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content) instanceof CategoryFragment);
    }

    /** How many of a goods the logged-in member's cart holds, as the cart screen shows it. */
    public static int cartNum(int goodsId) throws Exception {
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        TestShop.idle(50);
        // The cart fragment is found by its container id, layout_shopping_cart.
        ShoppingCartFragment fragment = (ShoppingCartFragment) cart.getSupportFragmentManager().findFragmentById(R.id.layout_shopping_cart);
        RecyclerView list = fragment.binding.cartList;
        TestShop.waitFor(() -> list.getAdapter().getItemCount() > 0);
        int num = 0;
        for (Object row : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            Object goods = ((SpanContentItem) row).getData();
            if (goods instanceof CartGoodsModel && ((CartGoodsModel) goods).getGoodsId() == goodsId) {
                num += ((CartGoodsModel) goods).getNum();
            }
        }
        // The cart activity is finished before returning, so it does not stay behind while the
        // test goes on.
        cart.finish();
        return num;
    }

    @Test
    public void recycledTop1Bottom4RowHidesTheImagesItsItemLacks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Item 0 holds five comma-separated paths and item 1 holds two. The click callback does
        // nothing, since only visibility is checked.
        Top1Bottom4BannerAdapter adapter = new Top1Bottom4BannerAdapter(activity,
                Arrays.asList("/a.png,/b.png,/c.png,/d.png,/e.png", "/f.png,/g.png"), (item, image) -> { });
        // One holder bound to item 0 and then to item 1 stands for a recycled row, so anything the
        // first bind showed must be undone by the second.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        IndexItemTop1Bottom4ChildBinding row = (IndexItemTop1Bottom4ChildBinding) ((BindingViewHolder) holder).binding;
        // With two paths, bottom1 stays visible, while bottom2 and bottom4, shown for the
        // five-path item, must be INVISIBLE.
        assertEquals(View.VISIBLE, row.bottom1Image.getVisibility());
        assertEquals(View.INVISIBLE, row.bottom2Image.getVisibility());
        assertEquals(View.INVISIBLE, row.bottom4Image.getVisibility());
    }
}
