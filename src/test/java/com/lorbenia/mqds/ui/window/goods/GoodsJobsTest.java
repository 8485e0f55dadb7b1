/*
 * Covers the goods page opened by goods id. It checks the info fragment's content, a Parcel round
 * trip of the response, pulling up the details, spec and quantity choice going to the cart,
 * address choice, the bottom bar, the details tab and paged comments. Static helpers build the
 * page and return only once its response is bound (open), find a top-level fragment by type
 * (fragment), pick a bottom-bar button by index (bar), force a tall layout so every RecyclerView
 * row binds (lay), and sum a product's quantity from a fresh cart screen (inCart). lay and inCart
 * are shared with other test classes. Cart checks compare counts before and after, so they hold
 * whatever the member's cart held at the start.
 */
package com.lorbenia.mqds.ui.window.goods;

import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.TestShop;
import com.lorbenia.mqds.home.SpanContentItem;
import com.lorbenia.mqds.http.message.address.AddressModel;
import com.lorbenia.mqds.http.message.cart.CartGoodsModel;
import com.lorbenia.mqds.http.message.goods.GoodsComment;
import com.lorbenia.mqds.http.message.goods.GoodsInfoResponse;
import com.lorbenia.mqds.ui.view.goods.SlideDetailsLayout;
import com.lorbenia.mqds.ui.widget.ninephoto.NinePhotoLayout;
import com.lorbenia.mqds.ui.widget.address.AddressSelectDialog;
import com.lorbenia.mqds.ui.widget.spec.SpecSelectDialog;
import com.lorbenia.mqds.ui.window.cart.ShoppingCartActivity;
import com.lorbenia.mqds.ui.window.cart.ShoppingCartFragment;
import com.lorbenia.mqds.ui.window.goods.comment.GoodsCommentFragment;
import com.lorbenia.mqds.ui.window.goods.detail.GoodsDetailFragment;
import com.lorbenia.mqds.ui.window.goods.detail.config.GoodsConfigFragment;
import com.lorbenia.mqds.ui.window.goods.detail.web.GoodsDetailWebFragment;
import com.lorbenia.mqds.ui.window.goods.info.GoodsInfoFragment;
import com.lorbenia.mqds.ui.window.order.info.OrderInfoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {

    @BeforeClass
    public static void server() {
        TestShop.startServer();
    }

    /** The goods page as the feed, search or favourites open it, once the goods arrived. */
    static GoodsInfoActivity open(int goodsId) throws Exception {
        // The page reads the goods id from the GOODS_ID extra, and setup runs the activity through
        // create, start and resume before the wait.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class).putExtra("GOODS_ID", goodsId);
        GoodsInfoActivity activity = Robolectric.buildActivity(GoodsInfoActivity.class, intent).setup().get();
        GoodsInfoFragment info = fragment(activity, GoodsInfoFragment.class);
        // Returning only after the response is bound lets callers read binding fields at once,
        // without waiting again.
        TestShop.waitFor(() -> info.binding.getResponse() != null);
        return activity;
    }

    static <T> T fragment(AppCompatActivity activity, Class<T> type) {
        // Only the activity's top-level fragments are searched, not child fragments, and the first
        // instance of the type wins. A missing fragment fails the test with its simple name.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The bottom bar: 0 collect, 1 cart, 2 buy now, 3 add to cart. */
    static View bar(GoodsInfoActivity activity, int i) {
        ViewGroup root = (ViewGroup) activity.binding.getRoot();
        // The bar is taken to be the root's last child, with i indexing its buttons; a layout that
        // puts anything after the bar breaks every caller.
        return ((ViewGroup) root.getChildAt(root.getChildCount() - 1)).getChildAt(i);
    }

    /** Lays the list out tall enough for every row (and the load-more row) to bind. */
    public static RecyclerView lay(View list) {
        // Exact specs of 1080 by 40000 pixels, with a layout to the same bounds, make the
        // RecyclerView attach a view for each item from the top. After this call, child index
        // equals adapter position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        // The cast assumes the caller passed a RecyclerView. The same view is returned so calls
        // can chain.
        return (RecyclerView) list;
    }

    /** How many of this product the member's cart holds, read from the cart screen. */
    public static int inCart(int productId) throws Exception {
        // Each call builds a new cart activity, so the count reflects the server's cart at that
        // moment rather than any earlier screen.
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        TestShop.waitFor(() -> fragment(cart, ShoppingCartFragment.class).binding.cartList.getAdapter().getItemCount() > 0);
        // After the first rows appear, the extra idle lets further queued work run before the data
        // is read.
        TestShop.idle(300);
        int num = 0;
        for (Object row : ((BaseQuickAdapter) fragment(cart, ShoppingCartFragment.class)
                .binding.cartList.getAdapter()).getData()) {
            // Every row is a SpanContentItem. Only payloads that are CartGoodsModel with the
            // matching product id count, and their quantities are summed in case the product spans
            // several rows; with no match the result is 0.
            Object data = ((SpanContentItem) row).getData();
            if (data instanceof CartGoodsModel && ((CartGoodsModel) data).getProductId() == productId) {
                num += ((CartGoodsModel) data).getNum();
            }
        }
        return num;
    }

    @Test
    public void goodsPageShowsTheGoodsAndPullsUpItsDetails() throws Exception {
        GoodsInfoActivity activity = open(1);
        GoodsInfoFragment info = fragment(activity, GoodsInfoFragment.class);
        assertEquals("美奇 X1 智能手机", info.binding.goodsNameText.getText().toString());
        assertEquals("¥2999.00", info.binding.priceText.getText().toString());
        // Each unselected spec group name is followed by a tab, so two groups give "请选择 颜色\t容量\t".
        assertEquals("请选择 颜色\t容量\t", info.binding.currentGoodsText.getText().toString());
        ViewGroup dots = info.binding.goodsImagePager.findViewById(qi.android.library.R.id.bannerIndicators);
        // The indicator container comes from the banner library's own id, and goods 1 gives it
        // three children.
        assertEquals(3, dots.getChildCount());
        GoodsComment first = info.binding.getResponse().getGoodsCommentList().get(0);
        assertEquals(first.getUname(), info.binding.userNameText.getText().toString());
        assertEquals("评价(" + info.binding.getResponse().getCommentCount() + ")", info.binding.commentCountText.getText().toString());
        assertTrue(info.binding.recommendList.getAdapter().getItemCount() > 0);
        // the goods goes through a Parcel with its comments, as a Bundle keeps it
        Parcel parcel = Parcel.obtain();
        info.binding.getResponse().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(first.getUname(), GoodsInfoResponse.CREATOR.createFromParcel(parcel).getGoodsCommentList().get(0).getUname());

        // Opening the slide layout must switch the activity's flipper to child 1 and load goods
        // 1's detail page into the child fragment at fragment_goods_detail.
        info.binding.slideDetails.open(false);
        TestShop.idle(100);
        assertEquals(SlideDetailsLayout.SlideState.OPEN, info.binding.slideDetails.getSlideState());
        assertEquals(1, activity.binding.viewFlipper.getDisplayedChild());
        GoodsDetailWebFragment web = (GoodsDetailWebFragment) info.getChildFragmentManager().findFragmentById(R.id.fragment_goods_detail);
        // The expected URL is the mqds.host system property followed by detail-1.html.
        assertEquals(System.getProperty("mqds.host") + "detail-1.html", shadowOf(web.webView).getLastLoadedUrl());
    }

    @Test
    public void chosenSpecSetsThePriceAndGoesToTheCartWithItsQuantity() throws Exception {
        TestShop.login("13800000001");
        // The baseline is read before the goods page opens, since inCart builds its own cart
        // activity.
        int before = inCart(14);
        GoodsInfoActivity activity = open(1);
        GoodsInfoFragment info = fragment(activity, GoodsInfoFragment.class);
        // Button 3 is add to cart, and its click shows a SpecSelectDialog.
        bar(activity, 3).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SpecSelectDialog);
        // lay binds both spec groups, so child 0 is the first group and child 1 the second. Option
        // 1 in each flow layout is that group's second choice.
        RecyclerView groups = lay(dialog.findViewById(R.id.list_specs));
        assertEquals(2, groups.getChildCount());
        // 冰川白 and 128G: product 14
        ((ViewGroup) groups.getChildAt(0).findViewById(R.id.flow_layout)).getChildAt(1).performClick();
        ((ViewGroup) groups.getChildAt(1).findViewById(R.id.flow_layout)).getChildAt(1).performClick();
        assertEquals("¥3499.00", ((TextView) dialog.findViewById(R.id.tv_goods_price)).getText().toString());
        // One press of the plus button raises the default quantity of 1 to 2, which is why the
        // cart later grows by two.
        dialog.findViewById(R.id.ib_add_num).performClick();
        dialog.findViewById(R.id.btn_add_cart).performClick();
        TestShop.waitFor(() -> "加入购物车成功！".equals(ShadowToast.getTextOfLatestToast()));
        // After the add, the page itself shows the chosen product's price and the chosen values,
        // each followed by a tab.
        assertEquals("¥3499.00", info.binding.priceText.getText().toString());
        assertEquals("冰川白\t128G\t", info.binding.currentGoodsText.getText().toString());
        assertEquals(before + 2, inCart(14));

        // reopened from the spec row, the kept choice is added as it stands
        info.binding.cartLayout.performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("¥3499.00", ((TextView) dialog.findViewById(R.id.tv_goods_price)).getText().toString());
        // The toast count is compared because the success text is already the latest toast, so
        // waiting on the text alone would pass at once.
        int toasts = ShadowToast.shownToastCount();
        dialog.findViewById(R.id.btn_add_cart).performClick();
        TestShop.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        // The reopened dialog keeps the choice at quantity 1, so the total becomes before + 3.
        assertEquals(before + 3, inCart(14));

        // a count too long for a number is over the stock
        info.binding.cartLayout.performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_spec_count)).setText("99999999999");
        assertEquals("抱歉，库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((TextView) dialog.findViewById(R.id.et_spec_count)).getText().toString());
    }

    @Test
    public void addressRowShowsTheChosenAddress() throws Exception {
        TestShop.login("13800000001");
        GoodsInfoFragment info = fragment(open(1), GoodsInfoFragment.class);
        // In this page the click on shareLayout opens the AddressSelectDialog; the dialog is
        // awaited because its addresses load before it appears.
        info.binding.shareLayout.performClick();
        TestShop.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AddressSelectDialog);
        RecyclerView list = lay(ShadowDialog.getLatestDialog().findViewById(R.id.list_select_address));
        // The last address is chosen. Because lay attached every row, the last child index equals
        // its adapter position.
        int last = list.getAdapter().getItemCount() - 1;
        AddressModel address = (AddressModel) ((BaseQuickAdapter) list.getAdapter()).getItem(last);
        list.getChildAt(last).findViewById(R.id.tv_select_address).performClick();
        // The row shows province, city, region and street run together with no separator.
        assertEquals(address.getProvince() + address.getCity() + address.getRegion() + address.getAddr(),
                info.binding.addressText.getText().toString());
    }

    @Test
    public void bottomBarCollectsOpensTheCartAndBuysNow() throws Exception {
        TestShop.login("13800000001");
        GoodsInfoActivity activity = open(16);
        // Goods 16 counts as collected when its favourite id is non-null. The click must flip that
        // state, whichever way it started.
        boolean collected = fragment(activity, GoodsInfoFragment.class).binding.getResponse().getFavoriteId() != null;
        bar(activity, 0).performClick();
        TestShop.waitFor(() -> (fragment(activity, GoodsInfoFragment.class).binding.getResponse().getFavoriteId() != null) != collected);
        // the server keeps it: the page opened again shows the new state
        assertNotEquals(collected, fragment(open(16), GoodsInfoFragment.class).binding.getResponse().getFavoriteId() != null);

        bar(activity, 1).performClick();
        // Button 1 only starts the cart activity; that intent is consumed here so later checks see
        // only newer ones.
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // a buy now closed unchosen leaves the spec row's add going to the cart
        int before = inCart(161);
        // Buy now is closed without choosing, and then the spec row's add button must still go to
        // the cart. The null check shows that no order screen was started on the way.
        bar(activity, 2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        fragment(activity, GoodsInfoFragment.class).binding.cartLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_add_cart).performClick();
        TestShop.waitFor(() -> "加入购物车成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(before + 1, inCart(161));

        // A buy now that is confirmed, rather than closed, starts OrderInfoActivity.
        bar(activity, 2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_add_cart).performClick();
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), order.getComponent().getClassName());
        // The whole extra string is compared, so any change in how the page joins product,
        // quantity and goods breaks this check.
        assertEquals("161&1&16&0;", order.getStringExtra("PRODUCT_ID_AND_NUM"));
    }

    @Test
    public void detailsTabShowsThisGoodsPageAndConfigRows() throws Exception {
        GoodsInfoActivity activity = open(2);
        // Selecting tab 1 must move the content pager to page 1.
        activity.binding.tabGoodsDetailTitle.getTabAt(1).select();
        assertEquals(1, activity.binding.vpContent.getCurrentItem());
        GoodsDetailFragment detail = fragment(activity, GoodsDetailFragment.class);
        // The idle lets the details fragment commit its child web fragment before fl_content is
        // looked up.
        TestShop.idle(100);
        GoodsDetailWebFragment web = (GoodsDetailWebFragment) detail.getChildFragmentManager().findFragmentById(R.id.fl_content);
        assertEquals(System.getProperty("mqds.host") + "detail-2.html", shadowOf(web.webView).getLastLoadedUrl());

        detail.binding.llGoodsConfig.performClick();
        TestShop.idle(100);
        // The loop keeps the last GoodsConfigFragment among the child fragments. If none exists,
        // config stays null and lay throws.
        GoodsConfigFragment config = null;
        for (Fragment f : detail.getChildFragmentManager().getFragments()) {
            if (f instanceof GoodsConfigFragment) config = (GoodsConfigFragment) f;
        }
        // Showing the config rows hides the web fragment and colours the config label red.
        assertTrue(web.isHidden());
        RecyclerView rows = lay(config.binding.goodsDetailConfigList);
        assertEquals("G1002", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_config_value)).getText().toString());
        assertEquals(detail.getResources().getColor(R.color.red), detail.binding.tvGoodsConfig.getCurrentTextColor());
        // the page's own switch shows its spec table
        web.binding.tvGoodsConfig.performClick();
        // The page's own switch loads a javascript: URL into the same WebView, which the shadow
        // records as its last loaded URL.
        assertEquals("javascript:showInfo('spe')", shadowOf(web.webView).getLastLoadedUrl());
    }

    @Test
    public void commentsTabPagesTheCommentsWithPhotos() throws Exception {
        GoodsInfoActivity activity = open(1);
        activity.binding.tabGoodsDetailTitle.getTabAt(2).select();
        GoodsCommentFragment comments = fragment(activity, GoodsCommentFragment.class);
        BaseQuickAdapter adapter =
                (BaseQuickAdapter) comments.binding.goodsCommentList.getAdapter();
        // The first page holds ten comments. lay binds the load-more row, and more than ten means
        // another page arrived.
        TestShop.waitFor(() -> adapter.getData().size() == 10);
        lay(comments.binding.goodsCommentList);
        TestShop.waitFor(() -> adapter.getData().size() > 10);
        // The comment count comes as a string and is parsed. The loaded comments must then equal
        // that total, so no page may be missing or repeated.
        int total = Integer.parseInt(fragment(activity, GoodsInfoFragment.class).binding.getResponse().getCommentCount());
        assertEquals(total, adapter.getData().size());
        RecyclerView list = lay(comments.binding.goodsCommentList);
        GoodsComment first = (GoodsComment) adapter.getData().get(0);
        // img holds comma-separated photo paths, and the first row's photo grid must show one item
        // per path.
        assertEquals(first.getImg().split(",").length,
                ((NinePhotoLayout) list.getChildAt(0).findViewById(R.id.npl_item_moment_photos)).getItemCount());
    }
}
