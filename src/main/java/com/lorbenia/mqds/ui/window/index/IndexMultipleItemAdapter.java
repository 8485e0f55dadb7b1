/*
 * Renders the home page's mixed rows, binding each SpanItem to one of nine layouts chosen by its
 * integer type. IndexPresenter.buildItems decides the type and the data object for each row, and
 * bindItem casts that data back to the same type. For example, type 1 carries a list of top
 * categories, type 7 a single goods model and type 9 no data at all. Clicks on tabs, banners,
 * nested lists and choice groups are passed to the optional ItemClickListener. Goods cards and the
 * search bar instead register child view ids with the base adapter. Any exception thrown while
 * binding a row is logged rather than propagated.
 */
package com.lorbenia.mqds.ui.window.index;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.IndexItemBannerBinding;
import com.lorbenia.mqds.databinding.IndexItemBannerStereoscopicBinding;
import com.lorbenia.mqds.databinding.IndexItemBannerTop1Bottom4Binding;
import com.lorbenia.mqds.databinding.IndexItemBottomBinding;
import com.lorbenia.mqds.databinding.IndexItemCategoryBinding;
import com.lorbenia.mqds.databinding.IndexItemGoodsBinding;
import com.lorbenia.mqds.databinding.IndexItemHorizontalViewBinding;
import com.lorbenia.mqds.home.SpanItem;
import com.lorbenia.mqds.http.message.index.IndexChildBannerItemModel;
import com.lorbenia.mqds.http.message.index.IndexChildBottomItemModel;
import com.lorbenia.mqds.http.message.index.IndexChildChoiceGoodsAllItemModel;
import com.lorbenia.mqds.http.message.index.IndexChildGoodsAllItemModel;
import com.lorbenia.mqds.http.message.index.IndexChildGoodsItemModel;
import com.lorbenia.mqds.http.message.index.IndexChildTopCategoryItemModel;
import com.lorbenia.mqds.http.message.index.IndexItemModel;
import com.lorbenia.mqds.ui.adapter.CommonBindings;
import com.lorbenia.mqds.ui.adapter.TextStyles;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerItemViewHolder;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerMultiItemQuickAdapter;
import com.lorbenia.mqds.ui.widget.banner.Top1Bottom4BannerAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import qi.android.library.utils.GsonUtils;
import qi.android.library.utils.L;
import qi.android.library.widget.banner.recycleview.RecyclerViewBanner;

/**
 * 首页多Item样式Adapter
 */
public class IndexMultipleItemAdapter extends BaseCustomerMultiItemQuickAdapter {

    /**
     * The click handlers read this field when a click happens, not when the row is bound. A
     * listener set after binding therefore still gets clicks from rows already on screen.
     */
    private ItemClickListener listener;

    /**
     * Each type number here must equal the first argument IndexPresenter passes to SpanItem,
     * because bindItem casts the binding and data for that number.
     */
    IndexMultipleItemAdapter(List data) {
        super(data);
        addItemType(1, R.layout.index_item_category);
        addItemType(2, R.layout.index_item_banner);
        addItemType(3, R.layout.index_item_split);
        addItemType(4, R.layout.index_item_banner_stereoscopic);
        addItemType(5, R.layout.index_item_horizontal_view);
        addItemType(6, R.layout.index_item_banner_top1_bottom4);
        addItemType(7, R.layout.index_item_goods);
        addItemType(8, R.layout.index_item_bottom);
        addItemType(9, R.layout.index_item_search);
    }

    @Override
    protected void convert(BaseViewHolder baseHolder, Object o) {
        // These casts run outside the try in safeConvert. A holder that is not a
        // BaseCustomerItemViewHolder, or data that is not a SpanItem, throws a ClassCastException
        // from convert.
        BaseCustomerItemViewHolder holder = (BaseCustomerItemViewHolder) baseHolder;
        SpanItem item = (SpanItem) o;
        safeConvert(holder, item);
    }

    /**
     * Any exception from bindItem, such as a failed cast or a null data list, is logged. The row
     * keeps whatever bindItem had set before the failure.
     */
    protected void safeConvert(final BaseCustomerItemViewHolder holder, SpanItem item) {
        try {
            bindItem(holder, item);
        } catch (Exception e) {
            L.error(e);
        }
    }

    @SuppressWarnings("unchecked")
    private void bindItem(final BaseCustomerItemViewHolder holder, SpanItem item) throws Exception {
        // Each case casts this to the binding class generated for the layout registered under the
        // same type in the constructor.
        ViewDataBinding dataBinding = holder.getBinding();
        switch (holder.getItemViewType()) {
            case 1: //头部分类
                IndexItemCategoryBinding categoryBinding = (IndexItemCategoryBinding) dataBinding;
                TabLayout tabLayout = categoryBinding.tabLayout;
                // Holders are recycled, so tabs from an earlier bind must be removed, or every
                // rebind would append another full set of tabs.
                tabLayout.removeAllTabs();
                //分类
                List<IndexChildTopCategoryItemModel> category = (List<IndexChildTopCategoryItemModel>) item.getData();
                // categoryItem is final per iteration, so each tab's click handler keeps its own
                // model.
                for (final IndexChildTopCategoryItemModel categoryItem : category) {
                    TabLayout.Tab tab = tabLayout.newTab();
                    TextView aTab = new TextView(tabLayout.getContext());
                    aTab.setText(categoryItem.getTitle());
                    aTab.setGravity(Gravity.CENTER);
                    aTab.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onCategoryClick(categoryItem);
                            }
                        }
                    });
                    tab.setCustomView(aTab);
                    tabLayout.addTab(tab);
                }
                break;
            case 2: //Banner
                IndexItemBannerBinding bannerBinding = (IndexItemBannerBinding) dataBinding;
                final List<IndexChildBannerItemModel> data = (List<IndexChildBannerItemModel>) item.getData();
                // The URLs keep the order of data, so the banner position passed to onItemClick
                // indexes data directly.
                List<String> urls = new ArrayList<>();
                for (IndexChildBannerItemModel indexChildBannerItemModel : data) {
                    urls.add(indexChildBannerItemModel.getAtturl());
                }
                bannerBinding.banner.setData(urls, new RecyclerViewBanner.OnBannerItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (listener != null) {
                            listener.onBannerClick(data.get(position));
                        }
                    }
                });
                break;
            case 3: //分割标题
                // Sets variable id 11 to the IndexSplitItemModel the presenter built from the
                // section's title and description; type 7 uses the same id.
                dataBinding.setVariable(11, item.getData());
                break;
            case 4: { //立体化Banner
                final List<IndexChildGoodsAllItemModel> goodsList = (List<IndexChildGoodsAllItemModel>) item.getData();
                IndexItemBannerStereoscopicBinding bannerStereoscopicBinding = (IndexItemBannerStereoscopicBinding) dataBinding;
                List<IndexChildGoodsItemModel> itemList = new ArrayList<>();
                // Only the first group's goods are shown. A null or empty group list gives an
                // empty banner rather than an exception.
                if (goodsList != null && goodsList.size() > 0) {
                    itemList.addAll(goodsList.get(0).getDataList());
                }
                bannerStereoscopicBinding.banner.setData(itemList, new RecyclerViewBanner.OnBannerItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (goodsList != null && goodsList.size() > 0) {
                            // Re-reads the first group's list at click time, so position maps to
                            // the same element that was copied into itemList.
                            IndexChildGoodsItemModel childGoodsItemModel = goodsList.get(0).getDataList().get(position);
                            if (listener != null) {
                                listener.onGoodsClick(childGoodsItemModel);
                            }
                        }
                    }
                });
            }
            break;
            case 5: //水平商品列表
                List<IndexChildGoodsItemModel> saleList = (List<IndexChildGoodsItemModel>) item.getData();
                final IndexItemHorizontalViewBinding horizontalViewBinding = (IndexItemHorizontalViewBinding) dataBinding;
                // A new nested adapter and layout manager are created on every bind, replacing
                // whatever the recycled holder's RecyclerView held before.
                IndexGoodsNormalAdapter adapter = new IndexGoodsNormalAdapter(saleList);
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (listener != null) {
                            // adapter here is the nested IndexGoodsNormalAdapter, so getItem
                            // returns an element of saleList.
                            listener.onHorizontalGoodsClick((IndexChildGoodsItemModel) adapter.getItem(position));
                        }
                    }
                });
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(horizontalViewBinding.getRoot().getContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                horizontalViewBinding.recyclerView.setLayoutManager(linearLayoutManager);
                horizontalViewBinding.recyclerView.setHasFixedSize(true);
                horizontalViewBinding.recyclerView.setAdapter(adapter);
                break;
            case 6: //精选组合
                final List<IndexChildChoiceGoodsAllItemModel> choiceItem = (List<IndexChildChoiceGoodsAllItemModel>) item.getData();
                List<String> logoList = new ArrayList<>();
                for (IndexChildChoiceGoodsAllItemModel indexChildChoiceGoodsAllItemModel : choiceItem) {
                    // Each page becomes one comma-joined string: the logo first, then each goods'
                    // small image followed by a comma. With logo a and goods images b and c this
                    // gives "a,b,c,". With no goods it is just "a".
                    StringBuilder bannerUrls = new StringBuilder();
                    bannerUrls.append(indexChildChoiceGoodsAllItemModel.getLogo());
                    List<IndexChildGoodsItemModel> urlList = indexChildChoiceGoodsAllItemModel.getDataList();
                    if (urlList != null && urlList.size() > 0) {
                        bannerUrls.append(",");
                        for (IndexChildGoodsItemModel childGoodsItemModel : urlList) {
                            bannerUrls.append(childGoodsItemModel.getSmall());
                            bannerUrls.append(",");
                        }
                    }
                    logoList.add(bannerUrls.toString());
                }
                IndexItemBannerTop1Bottom4Binding banner4Binding = (IndexItemBannerTop1Bottom4Binding) dataBinding;
                banner4Binding.banner.setData(logoList, new Top1Bottom4BannerAdapter.BannerItemClickListener() {
                    @Override
                    public void onItemClick(int bannerIndex, int childIndex) {
                        // bannerIndex selects the group in the order logoList was built.
                        IndexChildChoiceGoodsAllItemModel itemModel = choiceItem.get(bannerIndex);
                        // childIndex follows the string layout above: 0 is the group logo, and n
                        // of 1 or more is dataList element n-1. For example, childIndex 2 gives
                        // the second goods, at index 1.
                        if (childIndex == 0) {
                            if (listener != null) {
                                listener.onChoiceGroupClick(itemModel);
                            }
                        } else {
                            IndexChildGoodsItemModel item = itemModel.getDataList().get(childIndex - 1);
                            if (listener != null) {
                                listener.onChoiceGoodsClick(item);
                            }
                        }
                    }
                });
                break;
            case 7: //商品
                dataBinding.setVariable(11, (IndexChildGoodsItemModel) item.getData());
                // These clicks go to the base adapter's OnItemChildClickListener set by the
                // screen, not to ItemClickListener.
                holder.addOnClickListener(R.id.layout_item_goods);
                holder.addOnClickListener(R.id.ib_cart);
                IndexItemGoodsBinding goodsBinding = (IndexItemGoodsBinding) holder.getBinding();
                // Strike-through is applied on every bind because the TextView may come from a
                // recycled holder.
                TextStyles.applyStrikeThrough(goodsBinding.marketPrice);
                break;
            case 8: //底部
                IndexItemModel bottomItem = (IndexItemModel) item.getData();
                IndexItemBottomBinding bottomBinding = (IndexItemBottomBinding) dataBinding;
                // The raw dataList is turned into typed bottom models by serialising it to JSON
                // and parsing it back with this list type.
                Type type = new TypeToken<List<IndexChildBottomItemModel>>() {
                }.getType();
                List<IndexChildBottomItemModel> bottomList = GsonUtils.fromJson(GsonUtils.toJson(bottomItem.getDataList()), type);
                IndexBottomItemAdapter bottomAdapter = new IndexBottomItemAdapter(bottomList);
                bottomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (listener != null) {
                            // getItem returns the element of bottomList at the tapped position in
                            // the nested grid.
                            listener.onBottomItemClick((IndexChildBottomItemModel) adapter.getItem(position));
                        }
                    }
                });
                // The column count is the item count capped at 5. For example, 3 items give 3
                // columns and 8 items give 5 columns over two rows. An empty list still takes one
                // column, as GridLayoutManager rejects 0.
                int span = bottomList.size() <= 5 ? Math.max(bottomList.size(), 1) : 5;
                GridLayoutManager gridLayoutManager = new GridLayoutManager(bottomBinding.getRoot().getContext(), span);
                bottomBinding.listBottomView.setLayoutManager(gridLayoutManager);
                bottomBinding.listBottomView.setHasFixedSize(true);
                bottomBinding.listBottomView.setAdapter(bottomAdapter);
                bottomBinding.title.setText(bottomItem.getTitle());
                // The section's logo is loaded as the background image behind the grid.
                CommonBindings.loadImage(bottomBinding.bgImage, bottomItem.getLogo());
                break;
            case 9: //搜索栏
                // The search bar has no data. Only its three clickable views are registered, and
                // their handling lies with the base adapter's child click listener.
                holder.addOnClickListener(R.id.iv_category);
                holder.addOnClickListener(R.id.iv_message);
                holder.addOnClickListener(R.id.tv_search);
                break;
        }
    }

    /**
     * The listener may stay unset: every callback checks it for null before use.
     */
    void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback is invoked from a view click handler, so on the UI thread, and receives the
     * model behind the tapped element.
     */
    public interface ItemClickListener {
        //点击首页条目
        void onCategoryClick(IndexChildTopCategoryItemModel item);

        // 点击Banner
        void onBannerClick(IndexChildBannerItemModel item);

        //点击固定样式子条目
        void onGoodsClick(IndexChildGoodsItemModel childItemModel);

        //点击水平样式子条目
        void onHorizontalGoodsClick(IndexChildGoodsItemModel childItemModel);

        //点击精选组合商品
        void onChoiceGoodsClick(IndexChildGoodsItemModel childItemModel);

        //点击精选组合组
        void onChoiceGroupClick(IndexChildChoiceGoodsAllItemModel choiceItemModel);

        //点击底部样式
        void onBottomItemClick(IndexChildBottomItemModel childItemModel);
    }
}
