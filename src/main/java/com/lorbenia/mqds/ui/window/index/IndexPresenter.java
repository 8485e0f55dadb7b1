/*
 * Fetches the home page from the "index" path and flattens its JSON sections into the ordered
 * SpanItem list that IndexMultipleItemAdapter renders. loadData posts the request, onSuccess
 * routes the reply by path, and buildItems rebuilds items and then notifies the view. addToCart
 * posts a cart request on the "cart/add-product" path, and a successful reply shows a toast. Each
 * SpanItem's first argument is the adapter's view type.
 */
package com.lorbenia.mqds.ui.window.index;

import com.google.gson.reflect.TypeToken;
import com.lorbenia.mqds.home.HomeLayoutType;
import com.lorbenia.mqds.home.SpanItem;
import com.lorbenia.mqds.http.message.cart.AddCartRequest;
import com.lorbenia.mqds.http.message.index.IndexChildBannerItemModel;
import com.lorbenia.mqds.http.message.index.IndexChildChoiceGoodsAllItemModel;
import com.lorbenia.mqds.http.message.index.IndexChildGoodsAllItemModel;
import com.lorbenia.mqds.http.message.index.IndexChildGoodsItemModel;
import com.lorbenia.mqds.http.message.index.IndexChildTopCategoryItemModel;
import com.lorbenia.mqds.http.message.index.IndexItemModel;
import com.lorbenia.mqds.http.message.index.IndexSplitItemModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import qi.android.library.app.info.Info;
import qi.android.library.utils.GsonUtils;

public class IndexPresenter extends IndexContract.BaseIndexPresenter {

    /**
     * Cleared and refilled in place, never reassigned, so any holder of this reference sees each
     * rebuilt page.
     */
    List<SpanItem> items = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private void buildItems(String data) {
        items.clear();
        Type type = new TypeToken<List<IndexItemModel>>() {
        }.getType();
        List<IndexItemModel> list = GsonUtils.fromJson(data, type);
        for (IndexItemModel itemModel : list) {
            // A split header is built for every section. It is added only for SALE,
            // STEREOSCOPIC_BANNER and CHOICE, and for ITEM when that section has goods.
            IndexSplitItemModel splitItemModel = new IndexSplitItemModel(itemModel.getTitle(), itemModel.getDes());
            SpanItem<IndexSplitItemModel> splitItem = new SpanItem<>(3,
                    2, splitItemModel);
            // A style fromValue does not recognise yields null, and the section is skipped.
            HomeLayoutType layoutType = HomeLayoutType.fromValue(itemModel.getStyle());

            if (layoutType != null) {
                SpanItem spanItem;
                switch (layoutType) {
                    case HOMEPAGE_TOP://头部功能导航样式
                        Type homeTopType = new TypeToken<List<IndexChildTopCategoryItemModel>>() {
                        }.getType();
                        List<IndexChildTopCategoryItemModel> homeTopList = GsonUtils.fromJson(GsonUtils.toJson(itemModel.getDataList()), homeTopType);
                        spanItem = new SpanItem<>(1,
                                2, homeTopList);
                        // The top categories always go to index 0 and the search bar to index 1,
                        // whatever their position in the response.
                        items.add(0, spanItem);
                        SpanItem searchItem = new SpanItem<>(9,
                                2, null);
                        items.add(1, searchItem);
                        break;
                    case BANNER: //Banner样式
                        Type bannerType = new TypeToken<List<IndexChildBannerItemModel>>() {
                        }.getType();
                        List<IndexChildBannerItemModel> bannerList = GsonUtils.fromJson(GsonUtils.toJson(itemModel.getDataList()), bannerType);
                        spanItem = new SpanItem<>(2,
                                2, bannerList);
                        // Fixed at index 2, just below the search bar. This add needs at least two
                        // rows already in items, or List.add throws IndexOutOfBoundsException. For
                        // example, the section order SALE, HOMEPAGE_TOP, BANNER gives split, sale,
                        // then top, search, split, sale, then top, search, banner, split, sale.
                        items.add(2, spanItem);
                        break;
                    case SALE: //促销样式
                        items.add(splitItem);
                        Type saleType = new TypeToken<List<IndexChildGoodsAllItemModel>>() {
                        }.getType();
                        List<IndexChildGoodsAllItemModel> saleList = GsonUtils.fromJson(GsonUtils.toJson(itemModel.getDataList()), saleType);
                        spanItem = new SpanItem<>(5,
                                2, saleList.get(0).getDataList());
                        items.add(spanItem);
                        break;
                    case STEREOSCOPIC_BANNER: //立体化Banner样式
                        items.add(splitItem);
                        Type stereoscopicType = new TypeToken<List<IndexChildGoodsAllItemModel>>() {
                        }.getType();
                        List<IndexChildGoodsAllItemModel> stereoscopicList = GsonUtils.fromJson(GsonUtils.toJson(itemModel.getDataList()), stereoscopicType);
                        spanItem = new SpanItem<>(4,
                                2, stereoscopicList);
                        items.add(spanItem);
                        break;
                    case CHOICE: //精选组合样式
                        items.add(splitItem);
                        Type choiceType = new TypeToken<List<IndexChildChoiceGoodsAllItemModel>>() {
                        }.getType();
                        List<IndexChildChoiceGoodsAllItemModel> choiceList = GsonUtils.fromJson(GsonUtils.toJson(itemModel.getDataList()), choiceType);
                        spanItem = new SpanItem<>(6,
                                2, choiceList);
                        items.add(spanItem);
                        break;
                    case ITEM: //一行一个普通样式
                        Type itemType = new TypeToken<List<IndexChildGoodsAllItemModel>>() {
                        }.getType();
                        List<IndexChildGoodsAllItemModel> itemList = GsonUtils.fromJson(GsonUtils.toJson(itemModel.getDataList()), itemType);
                        // Each goods item becomes its own type 7 row. An empty or null goods list
                        // adds nothing, not even the split header.
                        List<IndexChildGoodsItemModel> goodsList = itemList.get(0).getDataList();
                        if (goodsList != null && goodsList.size() > 0) {
                            items.add(splitItem);
                            for (IndexChildGoodsItemModel goodsItem : goodsList) {
                                spanItem = new SpanItem<>(7,
                                        1, goodsItem);
                                items.add(spanItem);
                            }
                        }
                        break;
                    case BOTTOM: //底部样式
                        spanItem = new SpanItem<>(8,
                                2, itemModel);
                        items.add(spanItem);
                        break;
                    default:
                        break;
                }
            }
        }
        // Called once the whole list is rebuilt, so the view never sees a partly built page.
        view.onDataLoaded();
    }

    @Override
    void addToCart(int goodsId, int productId) {
        AddCartRequest request = new AddCartRequest();
        request.setMemberId(Info.getMemberId());
        request.setGoodsId(goodsId);
        if (productId > 0) {
            request.setNum(1);
            request.setProductId(productId);
        }
        request.setActivityId(0);
        request.setShowCartData(0);
        // This path string is also the key onSuccess switches on, so the two must stay equal.
        sendPost(request, "cart/add-product", true);
    }

    @Override
    public void onSuccess(String data, String path) {
        // Responses are routed by the path given to sendPost. Any other path is ignored.
        switch (path) {
            case "index":
                buildItems(data);
                break;
            case "cart/add-product":
                showToast("加入购物车成功！");
                break;
            default:
                break;
        }
    }

    @Override
    void loadData() {
        // Posts with no request body. The reply reaches onSuccess under "index" and rebuilds
        // items.
        sendPost(null, "index", true);
    }
}
