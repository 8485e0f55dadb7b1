package com.lorbenia.mqds.ui.window.search;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ActivitySearchBinding;
import com.lorbenia.mqds.http.message.category.Category;
import com.lorbenia.mqds.http.message.search.GoodsSearchModel;
import com.lorbenia.mqds.http.message.search.GoodsSearchRequest;
import com.lorbenia.mqds.ui.base.BaseMVPActivity;
import com.lorbenia.mqds.ui.window.goods.GoodsInfoActivity;
import com.lorbenia.mqds.ui.window.search.before.SearchBeforeActivity;

import java.util.ArrayList;
import java.util.List;

import qi.android.library.app.info.Info;

/**
 * Search results for a keyword (GOODS_NAME) or a category (CAT_ID, CAT_NAME), with a sort bar and
 * a filter drawer. Pages come from presenter.searchRequest, which the presenter advances after
 * each reply; any new sort or filter starts again at page 1.
 */
public class SearchActivity extends BaseMVPActivity<ActivitySearchBinding, SearchResultPresenter>
        implements SearchContract.SearchView, BaseQuickAdapter.OnItemChildClickListener {

    private SearchGoodsAdapter goodsAdapter;
    private SearchFilterAdapter filterAdapter;
    private String keyword;
    // The category the screen was opened with; a filter tag replaces it until the filter is reset.
    private String catId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        binding.setActivity(this);

        goodsAdapter = new SearchGoodsAdapter();
        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadGoods(false);
            }
        }, binding.listSearchGoods);
        goodsAdapter.setOnItemChildClickListener(this);
        binding.listSearchGoods.setLayoutManager(new LinearLayoutManager(this));
        binding.listSearchGoods.setAdapter(goodsAdapter);

        filterAdapter = new SearchFilterAdapter();
        binding.filterBinding.listFilter.setLayoutManager(new LinearLayoutManager(this));
        binding.filterBinding.listFilter.setAdapter(filterAdapter);
    }

    @Override
    protected void initData() {
        keyword = getIntent().getStringExtra("GOODS_NAME");
        catId = getIntent().getStringExtra("CAT_ID");
        String catName = getIntent().getStringExtra("CAT_NAME");
        binding.tvSearch.setText(keyword != null && keyword.length() > 0 ? keyword : catName);

        GoodsSearchRequest request = presenter.searchRequest;
        request.setKeyword(keyword);
        request.setCatId(catId);
        String sort = getIntent().getStringExtra("SORT");
        request.setSort(sort != null && sort.length() > 0 ? sort : "def");
        int page = getIntent().getIntExtra("PAGE", 1);
        request.setPage(page > 0 ? page : 1);
        showSort();
        presenter.loadGoods(true);
    }

    @Override
    public void showGoods(List<GoodsSearchModel> goods) {
        // Read before the presenter advances the page, so 1 means this is the first page.
        boolean isFirstPage = presenter.searchRequest.getPage() == 1;
        int count = goods == null ? 0 : goods.size();
        if (isFirstPage) {
            goodsAdapter.setNewData(goods != null ? goods : new ArrayList<GoodsSearchModel>());
        } else if (count > 0) {
            goodsAdapter.addData(goods);
        }
        // Fewer than 10 rows is the last page.
        if (count < 10) {
            goodsAdapter.loadMoreEnd(isFirstPage);
        } else {
            goodsAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showCategories(List<Category> categories) {
        // The filter keeps the categories of the first page.
        if (presenter.searchRequest.getPage() == 1 && categories != null) {
            filterAdapter.setNewData(categories);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsSearchModel goods = (GoodsSearchModel) adapter.getItem(position);
        if (goods == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_item_goods:
                Bundle bundle = new Bundle();
                bundle.putInt("GOODS_ID", goods.getGoodsId());
                openActivity(GoodsInfoActivity.class, bundle);
                break;
            case R.id.ib_add_cart:
                if (Info.isLogin()) {
                    presenter.onLoadProgress(goods.getGoodsId(), goods.getProductId());
                } else {
                    checkLogin();
                }
                break;
        }
    }

    /**
     * The back button.
     */
    public void onBackClick() {
        finish();
    }

    /**
     * Back to the search box with the current keyword; a new search there opens a new result
     * screen, so this one closes.
     */
    public void openSearchHistory() {
        Bundle bundle = new Bundle();
        bundle.putString("GOODS_NAME", keyword);
        openActivity(SearchBeforeActivity.class, bundle);
        finish();
    }

    public void sortByDefault() {
        reload("def");
    }

    public void sortBySales() {
        reload("sales");
    }

    /**
     * The first tap sorts by price ascending, each further tap flips the order.
     */
    public void sortByPrice() {
        reload("price_asc".equals(presenter.searchRequest.getSort()) ? "price_desc" : "price_asc");
    }

    public void openFilterDrawer() {
        binding.drawerLayout.openDrawer(GravityCompat.END);
    }

    public void resetFilter() {
        binding.filterBinding.etMinPrice.setText(null);
        binding.filterBinding.etMaxPrice.setText(null);
        filterAdapter.clearSelection();
    }

    public void applyFilter() {
        GoodsSearchRequest request = presenter.searchRequest;
        request.setMinPrice(parsePrice(binding.filterBinding.etMinPrice.getText().toString()));
        request.setMaxPrice(parsePrice(binding.filterBinding.etMaxPrice.getText().toString()));
        String selected = filterAdapter.getSelectedCatId();
        request.setCatId(selected != null ? selected : catId);
        binding.drawerLayout.closeDrawer(GravityCompat.END);
        reload(request.getSort());
    }

    /**
     * An empty or unreadable price sets no bound.
     */
    private Double parsePrice(String text) {
        try {
            return text.trim().length() > 0 ? Double.valueOf(text.trim()) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void reload(String sort) {
        presenter.searchRequest.setSort(sort);
        presenter.searchRequest.setPage(1);
        showSort();
        presenter.loadGoods(true);
    }

    /**
     * The active sort is shown in red; the price arrow shows the price order.
     */
    private void showSort() {
        String sort = presenter.searchRequest.getSort();
        int active = ContextCompat.getColor(this, R.color.red);
        int normal = ContextCompat.getColor(this, R.color.text_color_primary);
        binding.tvSortComplex.setTextColor("def".equals(sort) ? active : normal);
        binding.tvCancel.setTextColor("sales".equals(sort) ? active : normal);
        boolean byPrice = "price_asc".equals(sort) || "price_desc".equals(sort);
        binding.tvSortPrice.setTextColor(byPrice ? active : normal);
        binding.ivSortPrice.setImageResource("price_desc".equals(sort) ? R.drawable.ic_sort_down : R.drawable.ic_sort_up);
    }
}
