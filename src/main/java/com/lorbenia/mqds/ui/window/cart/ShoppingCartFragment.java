/*
 * Shows the shopping cart as a two-column grid in which cart rows and the recommendation header
 * span both columns and recommended goods take one each. Data flows from initData, onRefresh or
 * loadMore through presenter.loadCart into showCart and showRecommend, which fill multiItems, the
 * same list the adapter displays. Two selection sets coexist: checkedGoods, keyed by product id,
 * drives totals and settlement in normal mode, while checkedCartIds drives delete and collect in
 * edit mode. Each row's isCheck flag mirrors whichever set applies. EventBus strings for login,
 * order creation and payment trigger reloads.
 */
package com.lorbenia.mqds.ui.window.cart;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.FragmentShoppingCartBinding;
import com.lorbenia.mqds.home.SpanContentItem;
import com.lorbenia.mqds.http.message.cart.CartGoodsModel;
import com.lorbenia.mqds.http.message.goods.GoodsSpec;
import com.lorbenia.mqds.http.message.goods.GoodsSpecSimple;
import com.lorbenia.mqds.http.message.recommend.RecommendGoodsModel;
import com.lorbenia.mqds.ui.base.BaseMVPFragment;
import com.lorbenia.mqds.ui.widget.spec.SpecSelectDialog;
import com.lorbenia.mqds.ui.window.goods.GoodsInfoActivity;
import com.lorbenia.mqds.ui.window.login.LoginActivity;
import com.lorbenia.mqds.ui.window.order.info.OrderInfoActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qi.android.library.app.info.Info;
import qi.android.library.utils.GsonUtils;

public class ShoppingCartFragment extends BaseMVPFragment<FragmentShoppingCartBinding, CartPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener,
        CartMultipleItemAdapter.EditListener, CartContract.CartView {

    /**
     * The adapter is created in initView, so methods that touch it must not run before the view is
     * built.
     */
    private CartMultipleItemAdapter cartAdapter;
    /**
     * This list instance is the adapter's data, so clearing or adding to it changes what the list
     * shows. The adapter must be notified or given new data afterwards.
     */
    private List<SpanContentItem> multiItems = new ArrayList<>();
    private MenuItem editMenuItem;
    /**
     * Holds the last list passed to showCart, or null. Select-all and edit-mode loops walk it.
     */
    private List<CartGoodsModel> cartGoods;
    /**
     * Maps product id to cart row for rows checked in normal mode, so a row is found again after
     * respec or refresh by its product id.
     */
    private SparseArray<CartGoodsModel> checkedGoods = new SparseArray<>();
    /**
     * Holds the cart ids ticked in edit mode. exitEditMode empties it.
     */
    private List<Integer> checkedCartIds = new ArrayList<>();
    /**
     * Sum of price times quantity over checkedGoods, recounted by updateTotals.
     */
    private double totalPrice;
    private boolean editing;
    /**
     * Maps goods id to the spec values last confirmed in the spec dialog, so reopening the dialog
     * for the same goods starts from that choice.
     */
    private SparseArray<SparseArray<GoodsSpecSimple.SpecValue>> specSelections = new SparseArray<>();


    /**
     * The menu item is kept so onDeleteSuccess can later leave edit mode through the same item.
     */
    private void setEditMode(MenuItem item,boolean edit){
        editMenuItem = item;
        if(edit){
            item.setTitle(R.string.complete);
            binding.bottomLayout.setVisibility(View.GONE);
            binding.bottomSettingLayout.setVisibility(View.VISIBLE);
            enterEditMode();
        }else{
            item.setTitle(R.string.edit);
            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.bottomSettingLayout.setVisibility(View.GONE);
            exitEditMode();
        }
    }

    /**
     * Builds the spec dialog from the row's own price, image and spec data. A confirmed choice
     * then rewrites the row's spec text, price and product id.
     */
    private void showSpecDialog(final CartGoodsModel goods) {
        Type type = new TypeToken<List<GoodsSpec>>(){}.getType();
        // Backslashes are stripped before parsing because the row's specs field holds JSON with
        // escaped quotes.
        List<GoodsSpec> specList = GsonUtils.fromJson(goods.getSpecs().replace("\\",""),type);
        SpecSelectDialog.SpecDialogData data = new SpecSelectDialog.SpecDialogData();
        data.setInStock(true);
        data.setFavorite(true);
        data.setImageUrl(goods.getSmall());
        data.setPrice(goods.getPrice());
        data.setMarketPrice(goods.getMktprice());
        data.setSpecCount(goods.getSpecList().size());
        data.setSpecGroups(goods.getSpecList());
        data.setSpecs(specList);
        final SpecSelectDialog dialog = new SpecSelectDialog(getContext(),data,specSelections.get(goods.getGoodsId()));
        dialog.setListener(new SpecSelectDialog.SpecDialogListener() {
            // Holds the latest selection reported by onSelectionChanged. onAddToCart reads it,
            // because that callback receives only the resolved spec.
            private SparseArray<GoodsSpecSimple.SpecValue> selections;
            @Override
            public void onAddToCart(GoodsSpec specs, int num) {
                // The choice is ignored until at least one spec value is selected and the dialog
                // resolved a spec.
                if(selections == null || selections.size() <= 0 || specs == null)return;
                specSelections.put(goods.getGoodsId(),selections);
                // Joins the selected values with tabs. For example, values Red and XL give
                // "Red\tXL\t", which becomes the row's displayed spec text.
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < selections.size(); i++) {
                    builder.append(selections.valueAt(i).getSpecValue());
                    builder.append("\t");
                }
                goods.setDefspecs(builder.toString());
                goods.setPrice(specs.getPrice());
                int productId = goods.getProductId();
                // Re-keys a checked row in checkedGoods from its old product id to the chosen one.
                boolean checked = checkedGoods.indexOfKey(productId) >= 0;
                checkedGoods.remove(productId);
                goods.setProductId(specs.getProduct_id());
                // For example, if product 5 was checked and spec product 9 is chosen, key 5 is
                // dropped and key 9 is added, so settlement sends 9.
                if(checked) checkedGoods.put(specs.getProduct_id(),goods);
                updateTotals();
            }
            @Override
            public void onSelectionChanged(SparseArray<GoodsSpecSimple.SpecValue> selections, GoodsSpec confSpecs) {
                this.selections = selections;
            }
        });
        dialog.show();
    }

    /**
     * Unlike onRefresh, this does not reset the request page to 1.
     */
    private void loadMore() {
        presenter.loadCart(false);
    }

    private void initToolbar() {
        Toolbar toolbar = binding.getRoot().findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        TextView toolbarTitle = toolbar.findViewById(R.id.title);
        toolbarTitle.setText(R.string.title_shopping_cart);
        // This is needed for onCreateOptionsMenu and onOptionsItemSelected to be called on this
        // fragment.
        setHasOptionsMenu(true);
        final ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
    }

    //进入编辑模式
    private void enterEditMode(){
        /* 屏蔽列表和下拉刷新 */
        binding.swipeLayout.setEnabled(false);
        // Paging and pull-to-refresh are off while editing, because a reload would replace the
        // rows being selected.
        cartAdapter.setEnableLoadMore(false);
        editing = true;
        if(cartGoods != null && cartGoods.size() > 0){
            /* 全场购物车内商品设为未选中状态 */
            for (CartGoodsModel goods : cartGoods) {
                // Only the isCheck display flags are cleared here. checkedGoods is left intact so
                // that exitEditMode can restore the normal-mode ticks from it.
                goods.setIsCheck(0);
                goods.setEdit(true);
            }
        }
        /* 设置全选按钮状态 */
        binding.selectAllSettingCheck.setChecked(false);
    }

    //退出编辑模式
    private void exitEditMode(){
        binding.swipeLayout.setEnabled(true);
        cartAdapter.setEnableLoadMore(true);
        editing = false;
        if(cartGoods != null && cartGoods.size() > 0){
            for (CartGoodsModel goods : cartGoods) {
                // Restores each row's tick from checkedGoods by product id, undoing the blanket
                // untick made on entering edit mode.
                if(checkedGoods.indexOfKey(goods.getProductId()) >= 0){
                    goods.setIsCheck(1);
                }else{
                    goods.setIsCheck(0);
                }
                goods.setEdit(false);
            }
        }
        checkedCartIds.clear();
        // Select-all is on only when every cart row is in checkedGoods. A null cart list leaves it
        // off.
        boolean check = cartGoods != null && cartGoods.size() == checkedGoods.size();
        binding.selectAllCheck.setChecked(check);
    }

    //结算
    private void settle() {
        // Settling requires login. Otherwise the user is sent to the login screen.
        if(Info.isLogin()){
            if(checkedGoods.size() > 0){
                StringBuilder idAndNum = new StringBuilder();
                for (int i = 0; i < checkedGoods.size(); i++) {
                    CartGoodsModel goods = checkedGoods.valueAt(i);
                    int productId = goods.getProductId();
                    // The first checked row that lacks a chosen spec or a positive quantity stops
                    // settlement with a toast, so no partial order string is sent.
                    if(productId <= 0){
                        showToast("请选择" + goods.getName() + "商品属性！");
                        return;
                    }
                    if(goods.getNum() <= 0){
                        showToast("请添加" + goods.getName() + "商品数量！");
                        return;
                    } else {
                        // Each row adds "productId&num&goodsId&cartId;". For example, product 9,
                        // quantity 2, goods 4 and cart 17 give "9&2&4&17;".
                        idAndNum.append(productId)
                                .append("&")
                                .append(goods.getNum())
                                .append("&")
                                .append(goods.getGoodsId())
                                .append("&")
                                .append(goods.getCartId())
                                .append(";");
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString("PRODUCT_ID_AND_NUM",idAndNum.toString());
                getBaseActivity().openActivity(OrderInfoActivity.class,bundle);
            }else{
                showToast("请选择需要结算的商品！");
            }
        } else {
            requireLogin();
        }
    }

    //收藏选中的商品
    private void collectSelected() {
        // Uses the edit-mode cart ids, so it acts only on rows ticked after entering edit mode.
        if(checkedCartIds.size() <= 0){
            showToast("请选择需要收藏的商品！");
        } else {
            presenter.collectGoods(checkedCartIds);
        }
    }
    //选中删除
    private void deleteSelected(){
        if (checkedCartIds.size() <= 0) {
            showToast("请选择需要删除的商品！");
        } else {
            presenter.deleteCarts(checkedCartIds);
        }
    }
    //显示总价
    @Override
    public void updateTotals(){
        // Recounted from the checked rows, so quantity and spec changes show too.
        totalPrice = 0.0;
        // For example, two checked rows priced 12.5 with quantity 2 and 3.0 with quantity 1 give
        // 28.0, and the settle button shows a count of 2.
        for (int i = 0; i < checkedGoods.size(); i++) {
            totalPrice += checkedGoods.valueAt(i).getPrice() * checkedGoods.valueAt(i).getNum();
        }
        binding.showPriceText.setText(String.format(getString(R.string.goods_total),totalPrice));
        binding.settlementText.setText(String.format(getString(R.string.goods_pay),checkedGoods.size()));
    }

    //请求登录
    private void requireLogin() {
        // The toast is shown before opening the login screen.
        showToast("请先登录！");
        getBaseActivity().openActivity(LoginActivity.class);
    }

    /**
     * Sets the spinner first because onRefresh itself does not show it.
     */
    @Override
    public void refreshCart() {
        binding.swipeLayout.setRefreshing(true);
        onRefresh();
    }
    /* 数量输入框输入监听 */
    @Override
    public void onQuantityEdited(SpanContentItem item, TextView v) {
        // An empty field and values outside 1 to 200 are rejected with a toast and nothing is
        // sent. The 200 limit matches the add button's cap.
        String number = v.getText().toString().trim();
        if(number.length() <= 0) {
            showToast("请输入购买数量！");
        } else {
            // This parses digits only. The text is already trimmed of surrounding spaces.
            int num = Integer.valueOf(number);
            if(num <= 0){
                showToast("请输入购买数量！");
            } else if(num > 200){
                showToast("最多购买200件！");
            } else {
                CartGoodsModel goods = (CartGoodsModel) item.getData();
                presenter.updateNum(goods,num);
            }
        }
    }
    /* 显示购物车列表 */
    @Override
    public void showCart(List<CartGoodsModel> list) {
        binding.swipeLayout.setRefreshing(false);
        // These are cleared even for an empty or null list, and the totals follow.
        checkedGoods.clear();
        multiItems.clear();
        if(list != null && list.size() > 0){
            // The sum computed in this loop is recomputed by updateTotals below, which applies the
            // same price times quantity rule.
            totalPrice = 0.0;
            cartGoods = list;
            for (CartGoodsModel goods: list) {
                // Cart rows use type 1 with span 2, so each takes the full grid width.
                SpanContentItem itemCart = new SpanContentItem(1, 2, goods);
                /* 自动选中 */
                if(goods.getIsCheck() == 1){
                    checkedGoods.put(goods.getProductId(),goods);
                    totalPrice += goods.getPrice() * goods.getNum();
                }
                multiItems.add(itemCart);
            }
            /* 全选: on only while every row is checked */
            binding.selectAllCheck.setChecked(checkedGoods.size() == list.size());
            updateTotals();
            // Passes the same list object the adapter already holds, which makes it redraw from
            // the rebuilt rows.
            cartAdapter.setNewData(multiItems);
        }else{
            // The previous rows were already cleared from multiItems, and the totals reset to zero
            // since checkedGoods is empty.
            cartGoods = list;
            binding.selectAllCheck.setChecked(false);
            updateTotals();
        }
    }
    /* 删除后刷新列表 */
    @Override
    public void onDeleteSuccess() {
        // Delete is reachable only in edit mode, so leaving it here restores the normal bottom bar
        // before the reload.
        showToast("删除成功！");
        setEditMode(editMenuItem,false);
        binding.swipeLayout.setRefreshing(true);
        onRefresh();
    }
    /* 显示猜你喜欢 */
    @Override
    public void showRecommend(List<RecommendGoodsModel> goodsModels) {
        // Re-enables paging after onRefresh turned it off while the first page loaded.
        cartAdapter.setEnableLoadMore(true);
        // Only the first page adds the header. Later pages append goods below the existing ones.
        boolean firstPage = presenter.cartGoodsRequest.getPage() == 1;
        int recommendSize = goodsModels != null ? goodsModels.size() : 0;
        if(firstPage){
            /* 在添加操作前先添加猜你喜欢标题，加载更多时则不显示标题 */
            SpanContentItem itemHead = new SpanContentItem(3,2,null);
            // With no cart rows, the header starts the list through setNewData. Otherwise addData
            // appends it after the cart rows.
            if(multiItems.size() <= 0){
                multiItems.add(itemHead);
                cartAdapter.setNewData(multiItems);
            }else{
                cartAdapter.addData(itemHead);
            }
        }
        if (goodsModels != null && goodsModels.size() > 0) {
            List<SpanContentItem> recommendItems = new ArrayList<>();
            for (RecommendGoodsModel goods: goodsModels) {
                SpanContentItem itemRecommend = new SpanContentItem(2,1,goods);
                recommendItems.add(itemRecommend);
            }
            cartAdapter.addData(recommendItems);
        }
        // A page with fewer than 10 goods is treated as the last. For example, 10 goods leave
        // paging open, while 7 end it. Passing firstPage hides the end footer when even the first
        // page is short.
        if (recommendSize < 10) {
            cartAdapter.loadMoreEnd(firstPage);
        } else {
            cartAdapter.loadMoreComplete();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    protected void initView() {
        // Registration here is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        initToolbar();
        binding.swipeLayout.setOnRefreshListener(this);
        cartAdapter = new CartMultipleItemAdapter(multiItems);
        // The grid has 2 columns, and the span lookup below decides how many each row takes.
        binding.cartList.setLayoutManager(new GridLayoutManager(getContext(),2));
        cartAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Span counts come from the item itself: 2 for cart rows and the header, and 1 for
                // recommended goods, so two of them sit side by side.
                return multiItems.get(position).getCount();
            }
        });
        cartAdapter.setOnItemChildClickListener(this);
        cartAdapter.setEditListener(this);
        // The list view is passed so the adapter can detect scrolling to the end.
        cartAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
               loadMore();
            }
        },binding.cartList);
        binding.cartList.setAdapter(cartAdapter);
        binding.selectAllCheck.setOnClickListener(this);
        binding.selectAllSettingCheck.setOnClickListener(this);
        binding.deleteText.setOnClickListener(this);
        binding.collectText.setOnClickListener(this);
        binding.settlementText.setOnClickListener(this);
        binding.loginButton.setOnClickListener(this);

    }
    @Override
    protected void initData() {
        if(Info.isLogin()) {
            // The page is reset to 1 so that showRecommend treats the response as the first page
            // and adds the header.
            presenter.cartGoodsRequest.setPage(1);
            presenter.loadCart(true);
        }else{
            // A logged-out user gets no refresh or paging, only the login button. LOGIN_SUCCESS
            // reverses this.
            binding.swipeLayout.setEnabled(false);
            cartAdapter.setEnableLoadMore(false);
            binding.loginButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This is called by ShoppingCartActivity after its post, and it needs this fragment's view to
     * exist.
     */
    public void initNavigation(){
        Toolbar toolbar = binding.getRoot().findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBaseActivity().onBackPressed();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBusMsg(String result) {
        // LOGIN_SUCCESS undoes the logged-out state set in initData before reloading.
        // CREATE_ORDER_SUCCESS and PAY_SUCCESS only reload.
        if("LOGIN_SUCCESS".equals(result)){
            binding.swipeLayout.setEnabled(true);
            cartAdapter.setEnableLoadMore(true);
            binding.loginButton.setVisibility(View.GONE);
            binding.swipeLayout.setRefreshing(true);
            onRefresh();
        }else if("CREATE_ORDER_SUCCESS".equals(result) || "PAY_SUCCESS".equals(result)) {
            binding.swipeLayout.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // The checkbox has already toggled when this runs, so isChecked gives the new state.
            // checkedGoods is rebuilt from all rows or none.
            case R.id.ck_all :/* 全选全场购物车中的商品,仅在非编辑状态下可以进行 */
                if(cartGoods != null && cartGoods.size() > 0){
                    totalPrice = 0.0;
                    checkedGoods.clear();
                    for (CartGoodsModel goods: cartGoods) {
                        if(binding.selectAllCheck.isChecked()){
                            checkedGoods.put(goods.getProductId(),goods);
                            goods.setIsCheck(1);
                            totalPrice += goods.getPrice() * goods.getNum();
                        }else{
                            goods.setIsCheck(0);
                        }
                    }
                    updateTotals();
                }
                break;
            case R.id.ck_all_setting :/* 编辑状态下全选 */
                if(cartGoods != null && cartGoods.size() > 0){
                    // The edit-mode counterpart rebuilds checkedCartIds from all rows or none. It
                    // leaves checkedGoods and the totals untouched.
                    checkedCartIds.clear();
                    for (CartGoodsModel goods: cartGoods) {
                        if(binding.selectAllSettingCheck.isChecked()){
                            checkedCartIds.add(goods.getCartId());
                            goods.setIsCheck(1);
                        }else{
                            goods.setIsCheck(0);
                        }
                    }
                }
                break;
            //结算
            case R.id.tv_settlement:
                settle();
                break;
            //编辑状态下收藏
            case R.id.btn_collect :
                collectSelected();
                break;
            //编辑状态下删除
            case R.id.btn_delete :
                deleteSelected();
                break;
            case R.id.btn_login :
                getBaseActivity().openActivity(LoginActivity.class);
                break;
            default:break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first stops items from another menu, such as the activity's, from showing next
        // to the edit action.
        menu.clear();
        inflater.inflate(R.menu.menu_edit, menu);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view and its adapter are gone after this, so no more events must reach this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position may not map to an item, for example on a stale click, so null is checked.
        SpanContentItem content = (SpanContentItem) adapter.getItem(position);
        if(content == null)return;
        Object data = content.getData();
        if(data == null)return;
        if(data instanceof CartGoodsModel){
            CartGoodsModel goods = (CartGoodsModel)data;
            switch (view.getId()){
                case R.id.ib_subtract://商品减
                    // A row without a chosen spec has no product id, so its quantity cannot change
                    // until a spec is picked.
                    if(goods.getProductId() <= 0){
                        showToast("请先选择商品属性！");
                    }else if(goods.getNum() > 1){
                        presenter.changeNum(goods,false);
                    } else {
                        showToast("不能再减了!");
                    }
                    break;
                case R.id.ib_add_num://商品加
                    if(goods.getProductId() <= 0){
                        showToast("请先选择商品属性！");
                    }else if(goods.getNum() < 200){
                        presenter.changeNum(goods,true);
                    } else {
                        showToast("不能再加了!");
                    }
                    break;
                case R.id.tv_choose_spec://选择商品规格
                    showSpecDialog(goods);
                    break;
                case R.id.cb_choose://选择要收藏和删除或结算的商品
                    if(editing){
                        if(goods.getIsCheck() == 1){
                            // The cast to Integer calls remove(Object) on the value. Otherwise
                            // remove(int) would treat the cart id as a list index.
                            checkedCartIds.remove((Integer) goods.getCartId());
                            goods.setIsCheck(0);
                            binding.selectAllSettingCheck.setChecked(false);
                        }else{
                            checkedCartIds.add(goods.getCartId());
                            goods.setIsCheck(1);
                            if(cartGoods != null && checkedCartIds.size() == cartGoods.size()){
                                binding.selectAllSettingCheck.setChecked(true);
                            }
                        }
                    }else{
                        if(goods.getIsCheck() == 1){
                            checkedGoods.remove(goods.getProductId());
                            goods.setIsCheck(0);
                            binding.selectAllCheck.setChecked(false);
                            // The running sum is adjusted here, but updateTotals below recounts it
                            // from checkedGoods anyway.
                            totalPrice = totalPrice - (goods.getPrice() * goods.getNum());
                        }else{
                            checkedGoods.put(goods.getProductId(),goods);
                            goods.setIsCheck(1);
                            if(cartGoods != null && checkedGoods.size() == cartGoods.size()){
                                binding.selectAllCheck.setChecked(true);
                            }
                            totalPrice += goods.getPrice() * goods.getNum();
                        }
                        updateTotals();
                    }
                    break;
                case R.id.layout_item_cart_goods ://进入详情
                    // Opening details is blocked in edit mode so taps on a row only toggle its
                    // tick.
                    if(!editing){
                        Bundle extras = new Bundle();
                        extras.putInt("GOODS_ID",goods.getGoodsId());
                        getBaseActivity().openActivity(GoodsInfoActivity.class,extras);
                    }
                    break;
                default: break;
            }
        }else if(data instanceof RecommendGoodsModel){
            RecommendGoodsModel goods = (RecommendGoodsModel)data;
            switch (view.getId()){
                case R.id.ib_cart://添加到购物车
                    presenter.addToCart(goods.getGoodsId(),goods.getProductId());
                    break;
                case R.id.iv_goods_img:
                    Bundle goodsInfo = new Bundle();
                    goodsInfo.putInt("GOODS_ID",goods.getGoodsId());
                    getBaseActivity().openActivity(GoodsInfoActivity.class,goodsInfo);
                    break;
                default:break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_edit) {//编辑
            if(Info.isLogin()) {
                // A visible normal bottom bar means the screen is not yet editing, so tapping
                // enters edit mode. Otherwise it leaves it.
                setEditMode(item,binding.bottomLayout.getVisibility() == View.VISIBLE);
            } else {
                requireLogin();
            }
        }
        // The item is passed on even when handled here, so the host may also react to it.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        multiItems.clear();
        // The adapter shows this same list, so it must hear of the change before the next layout.
        cartAdapter.notifyDataSetChanged();
        // The page is reset so paging and the recommendation header start over.
        presenter.cartGoodsRequest.setPage(1);
        // Paging stays off until showRecommend answers, so a scroll cannot request a page during
        // the reload.
        cartAdapter.setEnableLoadMore(false);
        presenter.loadCart(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a logout elsewhere, the shown cart is wiped on return so a logged-out user does
        // not see old rows.
        if(!Info.isLogin() && multiItems.size() > 0){
            multiItems.clear();
            if(cartGoods != null) cartGoods.clear();
            cartAdapter.notifyDataSetChanged();
        }
    }
}
