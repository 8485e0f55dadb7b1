/*
 * Robolectric tests of the shopping cart, both as a home-screen tab and as its own screen. They
 * cover checks, quantities, specs, edit-mode favourites and deletion, recommendations and
 * settlement. openCart logs in, opens the cart and waits until its first page has loaded. The
 * other helpers read rows from the adapter, where cart rows come before recommendations, so a
 * row's index is also its adapter position. row lays the RecyclerView out before it takes a
 * holder, which every click and the spec dialog depend on.
 */
package com.lorbenia.mqds.ui.window.cart;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.TestShop;
import com.lorbenia.mqds.databinding.CartGoodsItemBinding;
import com.lorbenia.mqds.home.SpanContentItem;
import com.lorbenia.mqds.http.message.cart.CartGoodsModel;
import com.lorbenia.mqds.http.message.collection.GoodsCollectionModel;
import com.lorbenia.mqds.http.message.recommend.RecommendGoodsModel;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerItemViewHolder;
import com.lorbenia.mqds.ui.window.collection.CollectionActivity;
import com.lorbenia.mqds.ui.window.goods.GoodsInfoActivity;
import com.lorbenia.mqds.ui.window.home.HomeActivity;
import com.lorbenia.mqds.ui.window.order.info.OrderInfoActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import qi.android.library.widget.loading.LoadingDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart, as the server stand-in holds it. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {

    @BeforeClass
    public static void server() {
        TestShop.startServer();
    }

    /** Logs in and opens the cart, as the home screen's tab or as its own screen, once its rows came in. */
    public static ShoppingCartFragment openCart(String phone, boolean tab) throws Exception {
        TestShop.login(phone);
        ShoppingCartFragment cart;
        if (tab) {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            home.findViewById(R.id.navigation_shopping_cart).performClick();
            // Idling the main looper lets the fragment transaction commit, so findFragmentById
            // finds the cart.
            shadowOf(Looper.getMainLooper()).idle();
            cart = (ShoppingCartFragment) home.getSupportFragmentManager().findFragmentById(R.id.content);
        } else {
            ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            cart = (ShoppingCartFragment) activity.getSupportFragmentManager().findFragmentById(R.id.layout_shopping_cart);
        }
        // The presenter's page passing 1 is taken to mean the first page has loaded.
        TestShop.waitFor(() -> cart.presenter.cartGoodsRequest.getPage() > 1);
        return cart;
    }

    /** The bound row at position, with the list laid out tall enough to hold it. */
    public static View row(RecyclerView list, int position) {
        // An unmeasured list has no holders for most positions; an exact 1080 by 20000 size gives
        // every row used here a bound view, otherwise the holder lookup would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void click(ShoppingCartFragment cart, int position, int id) {
        row(cart.binding.cartList, position).findViewById(id).performClick();
    }

    public static List<Object> items(ShoppingCartFragment cart) {
        List<Object> out = new ArrayList<>();
        // Every adapter entry is a SpanContentItem wrapper; its data is a cart row, a
        // recommendation or some other model.
        for (Object item : ((BaseQuickAdapter<?, ?>) cart.binding.cartList.getAdapter()).getData()) {
            out.add(((SpanContentItem) item).getData());
        }
        return out;
    }

    /** The cart rows; they come first in the list, so their indexes are their positions. */
    public static List<CartGoodsModel> rows(ShoppingCartFragment cart) {
        List<CartGoodsModel> out = new ArrayList<>();
        // Keeps only cart rows, in adapter order.
        for (Object item : items(cart)) if (item instanceof CartGoodsModel) out.add((CartGoodsModel) item);
        return out;
    }

    /** Position of the goods' cart row, or -1. */
    public static int rowOf(ShoppingCartFragment cart, int goodsId) {
        List<CartGoodsModel> rows = rows(cart);
        for (int i = 0; i < rows.size(); i++) if (rows.get(i).getGoodsId() == goodsId) return i;
        return -1;
    }

    /** Adds the last recommendation with a product and no row in the cart yet; gives its goods id. */
    public static int addRecommended(ShoppingCartFragment cart) throws Exception {
        List<Object> items = items(cart);
        // Scans back from the end for a recommendation with a positive product id whose goods are
        // not in the cart yet. For example, with 10 items where item 9 is already in the cart, at
        // moves from 9 to 8. The list must hold at least one such entry.
        int at = items.size() - 1;
        while (!(items.get(at) instanceof RecommendGoodsModel) || ((RecommendGoodsModel) items.get(at)).getProductId() <= 0
                || rowOf(cart, ((RecommendGoodsModel) items.get(at)).getGoodsId()) >= 0) at--;
        int goodsId = ((RecommendGoodsModel) items.get(at)).getGoodsId();
        click(cart, at, R.id.ib_cart);
        // Waits for the new row and for the refresh to end, so callers see a settled list.
        TestShop.waitFor(() -> rowOf(cart, goodsId) >= 0 && !cart.binding.swipeLayout.isRefreshing());
        return goodsId;
    }

    /** The toolbar's 编辑/完成. */
    private static void edit(ShoppingCartFragment cart) {
        // Pending work runs first so the toolbar menu exists; the bottom bar's visibility changing
        // shows the toggle worked, and a second call switches back.
        shadowOf(Looper.getMainLooper()).idle();
        int bottom = cart.binding.bottomLayout.getVisibility();
        ((Toolbar) cart.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_edit, 0);
        assertNotEquals(bottom, cart.binding.bottomLayout.getVisibility());
    }

    private static void assertTotals(ShoppingCartFragment cart, double total, int count) {
        // Two decimals are expected, so for example two pieces at 12.5 give 25.00.
        assertEquals(String.format("合计：¥%.2f", total), cart.binding.showPriceText.getText().toString());
        assertEquals("结算(" + count + ")", cart.binding.settlementText.getText().toString());
    }

    /** Select all on, then off. */
    public static void uncheckAll(ShoppingCartFragment cart) {
        // Turning select-all on first means the next click clears every row, whatever state it
        // started in.
        if (!cart.binding.selectAllCheck.isChecked()) cart.binding.selectAllCheck.performClick();
        cart.binding.selectAllCheck.performClick();
    }

    @Test
    public void checksQuantityAndSpecFollowTheTotal() throws Exception {
        ShoppingCartFragment cart = openCart("13800000001", true);
        uncheckAll(cart);
        assertTotals(cart, 0, 0);
        cart.binding.selectAllCheck.performClick();
        // Rows with the same product id collapse into one entry, the later row winning. So two
        // rows of product 7 at 3.0 times 2 give a count of 1 and a total of 6.0. The expected
        // count is therefore the number of distinct products.
        Map<Integer, Double> byProduct = rows(cart).stream().collect(Collectors.toMap(CartGoodsModel::getProductId, g -> g.getPrice() * g.getNum(), (a, b) -> b));
        assertTotals(cart, byProduct.values().stream().mapToDouble(Double::doubleValue).sum(), byProduct.size());
        uncheckAll(cart);

        // one row with a chosen spec of a goods that has specs
        int at = 0;
        while (rows(cart).get(at).getProductId() <= 0 || rows(cart).get(at).getHaveSpec() != 1) at++;
        CartGoodsModel goods = rows(cart).get(at);
        click(cart, at, R.id.cb_choose);
        int num = goods.getNum();
        assertTotals(cart, goods.getPrice() * num, 1);
        click(cart, at, R.id.ib_add_num);
        TestShop.waitFor(() -> goods.getNum() == num + 1);
        assertTotals(cart, goods.getPrice() * (num + 1), 1);
        click(cart, at, R.id.ib_subtract);
        TestShop.waitFor(() -> goods.getNum() == num);
        // typed always differs from num, so the wait cannot pass at once: it is 6 when num is 5,
        // and 5 otherwise.
        int typed = num == 5 ? 6 : 5;
        CartGoodsItemBinding rowBinding = (CartGoodsItemBinding) ((BaseCustomerItemViewHolder)
                cart.binding.cartList.getChildViewHolder(row(cart.binding.cartList, at))).getBinding();
        rowBinding.numEdit.setText(String.valueOf(typed));
        rowBinding.numEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestShop.waitFor(() -> goods.getNum() == typed);
        assertTotals(cart, goods.getPrice() * typed, 1);
        // 201 is over the 200 limit; the toast is checked straight away, with no wait for the
        // server.
        rowBinding.numEdit.setText("201");
        rowBinding.numEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("最多购买200件！", ShadowToast.getTextOfLatestToast());

        // edit mode's spec dialog: another value in every group
        edit(cart);
        int productId = goods.getProductId();
        String specs = goods.getDefspecs();
        click(cart, at, R.id.tv_choose_spec);
        RecyclerView groups = ShadowDialog.getLatestDialog().findViewById(R.id.list_specs);
        // In each spec group, clicks the first tag whose text is not in the current spec string,
        // so every group changes. Because contains is a text match, a value that is a substring of
        // that string is skipped as well.
        for (int g = 0; g < groups.getAdapter().getItemCount(); g++) {
            TagFlowLayout flow = row(groups, g).findViewById(R.id.flow_layout);
            int v = 0;
            while (specs.contains(((TextView) ((ViewGroup) flow.getChildAt(v)).getChildAt(0)).getText())) v++;
            flow.getChildAt(v).performClick();
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_add_cart).performClick();
        // Confirming swaps the same row object to another product and spec, and the total follows
        // its new price at the typed count.
        assertNotEquals(productId, goods.getProductId());
        assertNotEquals(specs, goods.getDefspecs());
        assertTotals(cart, goods.getPrice() * typed, 1);
        edit(cart);
        // Leaving edit mode keeps the row checked and the totals unchanged.
        assertEquals(1, goods.getIsCheck());
        assertTotals(cart, goods.getPrice() * typed, 1);

        // the server holds the typed count
        cart.onRefresh();
        TestShop.waitFor(() -> cart.presenter.cartGoodsRequest.getPage() > 1);
        assertTrue(rows(cart).stream().anyMatch(g -> g.getCartId() == goods.getCartId() && g.getNum() == typed));
    }

    @Test
    public void editModeMovesToFavouritesAndDeletesTheCheckedRows() throws Exception {
        // Uses a different login from the other tests, which all share the class-wide server.
        ShoppingCartFragment cart = openCart("13800000002", false);
        // Adding two rows gives at least two rows to check, and one known goods id for the
        // favourites check.
        int first = addRecommended(cart);
        addRecommended(cart);
        if (!cart.binding.selectAllCheck.isChecked()) cart.binding.selectAllCheck.performClick();
        assertNotEquals("结算(0)", cart.binding.settlementText.getText().toString());
        edit(cart);
        assertEquals(View.VISIBLE, cart.binding.bottomSettingLayout.getVisibility());
        // The first added row's box is clicked in edit mode before collecting; afterwards that
        // goods must be in favourites and still in the cart.
        click(cart, rowOf(cart, first), R.id.cb_choose);
        cart.binding.collectText.performClick();
        TestShop.waitFor(() -> "收藏成功！".equals(ShadowToast.getTextOfLatestToast()));
        CollectionActivity favourites = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) favourites.binding.listCollect.getAdapter();
        TestShop.waitFor(() -> list.getData().size() > 0);
        assertTrue(list.getData().stream().anyMatch(f -> ((GoodsCollectionModel) f).getGoodsId() == first));
        assertTrue(rowOf(cart, first) >= 0);

        // every row checked: deleting them empties the cart and its totals
        if (!cart.binding.selectAllSettingCheck.isChecked()) cart.binding.selectAllSettingCheck.performClick();
        // Deleting every checked row empties the cart; after the reload the normal bottom bar is
        // back, with zero totals and select-all off.
        cart.binding.deleteText.performClick();
        TestShop.waitFor(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        TestShop.waitFor(() -> cart.presenter.cartGoodsRequest.getPage() > 1 && !cart.binding.swipeLayout.isRefreshing());
        assertEquals(View.VISIBLE, cart.binding.bottomLayout.getVisibility());
        assertTrue(rows(cart).isEmpty());
        assertTotals(cart, 0, 0);
        assertFalse(cart.binding.selectAllCheck.isChecked());
    }

    @Test
    public void recreatedCartScreenKeepsOneCartAndItsLoadingShowsOnce() throws Exception {
        ShoppingCartFragment first = openCart("13800000001", false);
        ActivityController<ShoppingCartActivity> screen = Robolectric.buildActivity(ShoppingCartActivity.class).setup();
        // Recreating the screen must reuse the restored fragment instead of adding a second one.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> carts = screen.get().getSupportFragmentManager().getFragments();
        assertEquals(1, carts.stream().filter(f -> f instanceof ShoppingCartFragment).count());

        // Two shows followed by one hide must leave no LoadingDialog among the child fragments, so
        // repeated shows do not stack.
        first.showLoading();
        first.showLoading();
        first.hideLoading();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LoadingDialog));
    }

    @Test
    public void recommendedGoodsOpenAndAddToTheCart() throws Exception {
        ShoppingCartFragment cart = openCart("13800000001", false);
        int rec = 0;
        while (!(items(cart).get(rec) instanceof RecommendGoodsModel)) rec++;
        // Tapping the first recommendation's image starts GoodsInfoActivity with its goods id
        // under GOODS_ID.
        click(cart, rec, R.id.iv_goods_img);
        Intent open = shadowOf(cart.getActivity()).getNextStartedActivity();
        assertEquals(GoodsInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(((RecommendGoodsModel) items(cart).get(rec)).getGoodsId(), open.getExtras().getInt("GOODS_ID"));
        assertTrue(rowOf(cart, addRecommended(cart)) >= 0);
    }

    @Test
    public void settleOpensConfirmOrderWithTheCheckedProducts() throws Exception {
        ShoppingCartFragment cart = openCart("13800000001", false);
        uncheckAll(cart);
        List<CartGoodsModel> checked = new ArrayList<>();
        // Starting from no checks, checks at most two rows that have a positive product id.
        for (int i = 0; i < rows(cart).size() && checked.size() < 2; i++) {
            if (rows(cart).get(i).getProductId() > 0) {
                click(cart, i, R.id.cb_choose);
                checked.add(rows(cart).get(i));
            }
        }
        cart.binding.settlementText.performClick();
        Intent intent = shadowOf(cart.getActivity()).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), intent.getComponent().getClassName());
        String products = intent.getStringExtra("PRODUCT_ID_AND_NUM");
        // PRODUCT_ID_AND_NUM holds one product&num&goods&cart entry per checked row, each ending
        // in a semicolon, for example 161&1&16&0;.
        assertEquals(checked.size(), products.split(";").length);
        for (CartGoodsModel g : checked) {
            assertTrue(products.contains(g.getProductId() + "&" + g.getNum() + "&" + g.getGoodsId() + "&" + g.getCartId() + ";"));
        }
    }
}
