/*
 * Shows the home feed as a two-column grid of SpanItem rows held by the presenter, with a sticky
 * split header and click routing to other screens. initView wraps presenter.items in
 * IndexMultipleItemAdapter, initData asks the presenter to load, and onDataLoaded refreshes the
 * grid. Clicks arrive two ways. Child-view clicks go through onItemChildClick for goods, search,
 * cart, category and message icons. Typed item clicks go through IndexItemActionHandler for
 * banners, categories, bottom items and goods. A host activity implementing IndexCategoryListener
 * is told when the category icon is tapped.
 */
package com.lorbenia.mqds.ui.window.index;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.FragmentIndexBinding;
import com.lorbenia.mqds.home.SpanItem;
import com.lorbenia.mqds.http.message.index.IndexChildBannerItemModel;
import com.lorbenia.mqds.http.message.index.IndexChildBottomItemModel;
import com.lorbenia.mqds.http.message.index.IndexChildChoiceGoodsAllItemModel;
import com.lorbenia.mqds.http.message.index.IndexChildGoodsItemModel;
import com.lorbenia.mqds.http.message.index.IndexChildTopCategoryItemModel;
import com.lorbenia.mqds.http.message.index.IndexSplitItemModel;
import com.lorbenia.mqds.ui.base.BaseMVPFragment;
import com.lorbenia.mqds.ui.window.goods.GoodsInfoActivity;
import com.lorbenia.mqds.ui.window.message.MessageActivity;
import com.lorbenia.mqds.ui.window.search.SearchActivity;
import com.lorbenia.mqds.ui.window.search.before.SearchBeforeActivity;
import com.lorbenia.mqds.ui.window.web.WebViewActivity;

import qi.android.library.app.info.Info;
import qi.android.library.widget.sticky.StickyHeadContainer;
import qi.android.library.widget.sticky.StickyItemDecoration;

public class IndexFragment extends BaseMVPFragment<FragmentIndexBinding, IndexPresenter> implements BaseQuickAdapter.OnItemChildClickListener, IndexContract.IndexView {
    private IndexMultipleItemAdapter adapter;
    /**
     * Set only in onAttach, and only when the host implements the interface; otherwise category
     * icon taps are ignored.
     */
    private IndexCategoryListener categoryListener;

    public interface IndexCategoryListener {
        void switchToCategoryTab();
    }

    /**
     * Callers in IndexItemActionHandler pass only ids above 0, while onItemChildClick passes the
     * id as it is.
     */
    private void openGoodsInfo(int goodsId) {
        Bundle bundle = new Bundle();
        bundle.putInt("GOODS_ID", goodsId);
        getBaseActivity().openActivity(GoodsInfoActivity.class, bundle);
    }

    /**
     * Each click opens at most one screen. A non-empty URL wins and opens WebViewActivity, a
     * non-empty category id opens SearchActivity, and goods open their detail only for ids above
     * 0. Null and empty strings both count as missing, so an item with neither does nothing.
     */
    private class IndexItemActionHandler implements IndexMultipleItemAdapter.ItemClickListener {
        private void openWebPage(String url) {
            WebViewActivity.start(getContext(), url);
        }

        private void openCategory(String catId, String catName) {
            Bundle bundle = new Bundle();
            bundle.putString("CAT_ID", catId);
            bundle.putString("CAT_NAME", catName);
            getBaseActivity().openActivity(SearchActivity.class, bundle);
        }

        @Override
        public void onBannerClick(IndexChildBannerItemModel bannerItemModel) {
            if (bannerItemModel.getUrl() != null && bannerItemModel.getUrl().length() > 0) {
                openWebPage(bannerItemModel.getUrl());
            }
        }

        @Override
        public void onBottomItemClick(IndexChildBottomItemModel bottomItemModel) {
            if (bottomItemModel.getUrl() != null && bottomItemModel.getUrl().length() > 0) {
                openWebPage(bottomItemModel.getUrl());
            }
        }

        @Override
        public void onChoiceGroupClick(IndexChildChoiceGoodsAllItemModel choiceGoodsAllItemModel) {
            if (choiceGoodsAllItemModel.getUrl() != null && choiceGoodsAllItemModel.getUrl().length() > 0) {
                openWebPage(choiceGoodsAllItemModel.getUrl());
            } else if (choiceGoodsAllItemModel.getCatId() != null && choiceGoodsAllItemModel.getCatId().length() > 0) {
                openCategory(choiceGoodsAllItemModel.getCatId(), null);
            }
        }

        @Override
        public void onGoodsClick(IndexChildGoodsItemModel goodsItemModel) {
            if (goodsItemModel.getGoodsId() > 0) {
                openGoodsInfo(goodsItemModel.getGoodsId());
            }
        }

        @Override
        public void onCategoryClick(IndexChildTopCategoryItemModel topCategoryItemModel) {
            if (topCategoryItemModel.getUrl() != null && topCategoryItemModel.getUrl().length() > 0) {
                openWebPage(topCategoryItemModel.getUrl());
            } else if (topCategoryItemModel.getCatId() != null && topCategoryItemModel.getCatId().length() > 0) {
                // A category tile passes its title as CAT_NAME, whereas the choice group passes a
                // null name. A tile with an empty URL and catId set opens the search screen for
                // that id and title.
                openCategory(topCategoryItemModel.getCatId(), topCategoryItemModel.getTitle());
            }
        }

        @Override
        public void onHorizontalGoodsClick(IndexChildGoodsItemModel goodsItemModel) {
            if (goodsItemModel.getGoodsId() > 0) {
                openGoodsInfo(goodsItemModel.getGoodsId());
            }
        }

        @Override
        public void onChoiceGoodsClick(IndexChildGoodsItemModel choiceGoodsItemModel) {
            if (choiceGoodsItemModel.getGoodsId() > 0) {
                openGoodsInfo(choiceGoodsItemModel.getGoodsId());
            }
        }
    }

    /**
     * Requires the host to be an AppCompatActivity. setHasOptionsMenu lets this fragment take part
     * in the toolbar's options menu.
     */
    private void initToolbar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar);
        setHasOptionsMenu(true);

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public void onDataLoaded() {
        // Redraws the whole grid from presenter.items. The adapter is set in initView, so this
        // must not be called before that runs.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    protected void initView() {
        initToolbar();

        adapter = new IndexMultipleItemAdapter(presenter.items);
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // The adapter position indexes presenter.items directly, so the two must stay in
                // the same order. In the 2-column grid a count of 2 fills a row and 1 takes half.
                return presenter.items.get(position).getCount();
            }
        });
        adapter.setOnItemChildClickListener(this);
        adapter.setListener(new IndexItemActionHandler());

        binding.stickyContainer.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int position) {
                // The item at the sticky position must carry an IndexSplitItemModel, or the cast
                // fails. A null item leaves the header as it was.
                SpanItem spanItem = (SpanItem) adapter.getItem(position);
                if (spanItem != null) {
                    IndexSplitItemModel indexSplitItemModel = (IndexSplitItemModel) spanItem.getData();
                    binding.indexItemSplit.setItem(indexSplitItemModel);
                }
            }
        });

        StickyItemDecoration rvGridItemDecoration = new StickyItemDecoration(binding.stickyContainer, 3);
        binding.indexList.addItemDecoration(rvGridItemDecoration);
        // Two spans per row, matching the span sizes returned above.
        binding.indexList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.indexList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        presenter.loadData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // HomeActivity implements this interface; other hosts leave categoryListener null.
        if (context instanceof IndexCategoryListener) {
            categoryListener = (IndexCategoryListener) context;
        }
    }

    /**
     * The adapter parameter hides the field of the same name, so the item is read from the adapter
     * that raised the click. A null item ignores the click for every view id, including the
     * search, category and message icons that do not use it.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SpanItem spanItem = (SpanItem) adapter.getItem(position);
        if (spanItem != null) {
            switch (view.getId()) {
                case R.id.layout_item_goods:
                    IndexChildGoodsItemModel goodsItemModel = (IndexChildGoodsItemModel) spanItem.getData();
                    if (goodsItemModel != null) {
                        openGoodsInfo(goodsItemModel.getGoodsId());
                    }
                    break;
                case R.id.tv_search:
                    getBaseActivity().openActivity(SearchBeforeActivity.class);
                    break;
                case R.id.ib_cart://加入购物车
                    // Logged-out users are sent to checkLogin instead. For a logged-in user the
                    // goods and product ids are passed to presenter.addToCart.
                    if (Info.isLogin()) {
                        IndexChildGoodsItemModel itemModel = (IndexChildGoodsItemModel) spanItem.getData();
                        if (itemModel != null) {
                            presenter.addToCart(itemModel.getGoodsId(), itemModel.getProductId());
                        }
                    } else {
                        getBaseActivity().checkLogin();
                    }
                    break;
                case R.id.iv_category:
                    if (categoryListener != null) {
                        categoryListener.switchToCategoryTab();
                    }
                    break;
                case R.id.iv_message:
                    // Leaves the login check to startActivityIfLoggedIn in the base activity.
                    getBaseActivity().startActivityIfLoggedIn(MessageActivity.class);
                    break;
            }
        }
    }
}
