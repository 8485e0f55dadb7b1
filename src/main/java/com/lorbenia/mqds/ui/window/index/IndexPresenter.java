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
     * The list is cleared and refilled, never replaced, so anyone holding this reference sees the
     * rebuilt rows.
     */
    List<SpanItem> items = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private void buildItems(String data) {
        items.clear();
        Type type = new TypeToken<List<IndexItemModel>>() {
        }.getType();
        List<IndexItemModel> list = (List<IndexItemModel>) GsonUtils.fromJson(data, type);
        for (IndexItemModel itemModel : list) {
            IndexSplitItemModel splitItemModel = new IndexSplitItemModel(itemModel.getTitle(), itemModel.getDes());
            // A split title is built for every model but added only for SALE, STEREOSCOPIC_BANNER,
            // CHOICE, and ITEM with goods. ITEM rows pass 1 as the second argument, and every
            // other row passes 2.
            SpanItem<IndexSplitItemModel> splitItem = new SpanItem<>(3,
                    2, splitItemModel);
            HomeLayoutType type1 = HomeLayoutType.fromValue(itemModel.getStyle());

            // An unrecognised style yields null and is skipped entirely, including its split
            // title.
            if (type1 != null) {
                SpanItem li;
                switch (type1) {
                    case HOMEPAGE_TOP://头部功能导航样式
                        Type type_homeTop = new TypeToken<List<IndexChildTopCategoryItemModel>>() {
                        }.getType();
                        List<IndexChildTopCategoryItemModel> homeTopList = (List<IndexChildTopCategoryItemModel>) GsonUtils.fromJson(GsonUtils.toJson(itemModel.getDataList()), type_homeTop);
                        li = new SpanItem<>(1,
                                2, homeTopList);
                        // The top navigation always goes to position 0 and the search bar to
                        // position 1, wherever the style appears in the response.
                        items.add(0, li);
                        SpanItem spNull = new SpanItem<>(9,
                                2, null);
                        items.add(1, spNull);
                        break;
                    case BANNER: //Banner样式
                        Type type_banner = new TypeToken<List<IndexChildBannerItemModel>>() {
                        }.getType();
                        List<IndexChildBannerItemModel> bannerList = (List<IndexChildBannerItemModel>) GsonUtils.fromJson(GsonUtils.toJson(itemModel.getDataList()), type_banner);
                        li = new SpanItem<>(2,
                                2, bannerList);
                        // Inserting at index 2 needs at least two rows already present. Otherwise
                        // ArrayList throws IndexOutOfBoundsException, so the banner style must
                        // come after the top style or after other rows.
                        items.add(2, li);
                        break;
                    case SALE: //促销样式
                        items.add(splitItem);
                        Type type_sale = new TypeToken<List<IndexChildGoodsAllItemModel>>() {
                        }.getType();
                        List<IndexChildGoodsAllItemModel> saleList = (List<IndexChildGoodsAllItemModel>) GsonUtils.fromJson(GsonUtils.toJson(itemModel.getDataList()), type_sale);
                        li = new SpanItem<>(5,
                                2, saleList.get(0).getDataList());
                        items.add(li);
                        break;
                    case STEREOSCOPIC_BANNER: //立体化Banner样式
                        items.add(splitItem);
                        Type type_banner_s = new TypeToken<List<IndexChildGoodsAllItemModel>>() {
                        }.getType();
                        List<IndexChildGoodsAllItemModel> bannerListS = (List<IndexChildGoodsAllItemModel>) GsonUtils.fromJson(GsonUtils.toJson(itemModel.getDataList()), type_banner_s);
                        li = new SpanItem<>(4,
                                2, bannerListS);
                        items.add(li);
                        break;
                    case CHOICE: //精选组合样式
                        items.add(splitItem);
                        Type type_choice = new TypeToken<List<IndexChildChoiceGoodsAllItemModel>>() {
                        }.getType();
                        List<IndexChildChoiceGoodsAllItemModel> choiceList = (List<IndexChildChoiceGoodsAllItemModel>) GsonUtils.fromJson(GsonUtils.toJson(itemModel.getDataList()), type_choice);
                        li = new SpanItem<>(6,
                                2, choiceList);
                        items.add(li);
                        break;
                    case ITEM: //一行一个普通样式
                        Type type_1_1 = new TypeToken<List<IndexChildGoodsAllItemModel>>() {
                        }.getType();
                        List<IndexChildGoodsAllItemModel> list_1_1 = (List<IndexChildGoodsAllItemModel>) GsonUtils.fromJson(GsonUtils.toJson(itemModel.getDataList()), type_1_1);
                        List<IndexChildGoodsItemModel> goodsList = list_1_1.get(0).getDataList();
                        // With no goods, neither the title nor any rows are added for this style.
                        if (goodsList != null && goodsList.size() > 0) {
                            items.add(splitItem);
                            for (IndexChildGoodsItemModel childGoodsItem_1_1 : goodsList) {
                                li = new SpanItem<>(7,
                                        1, childGoodsItem_1_1);
                                items.add(li);
                            }
                        }
                        break;
                    case BOTTOM: //底部样式
                        // The raw model is kept here. The adapter converts its dataList to bottom
                        // items when binding.
                        li = new SpanItem<>(8,
                                2, itemModel);
                        items.add(li);
                        break;
                    default:
                        break;
                }
            }
        }
        // The view is notified only after the whole list has been rebuilt.
        view.onDataLoaded();
    }

    @Override
    void addToCart(int goodsId, int productId) {
        AddCartRequest request = new AddCartRequest();
        request.setMemberId(Info.getMemberId());
        request.setGoodsId(goodsId);
        // The quantity and product id are sent only for a positive productId. Otherwise the
        // request carries only the goods id.
        if (productId > 0) {
            request.setNum(1);
            request.setProductId(productId);
        }
        request.setActivityId(0);
        request.setShowCartData(0);
        // This path string must match the case in onSuccess for the confirmation toast to show.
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
        sendPost(null, "index", true);
    }
}
