/*
 * Shows a goods item's information screen: an image banner, prices, the first comment's images,
 * the spec choice, the delivery address and a recommended-goods grid, with a slide-up panel
 * holding the web detail page. In onAttach the host activity must prove it implements
 * OnFragmentChangedListener; it then receives slide state changes and add-to-cart choices from the
 * spec dialog. bindGoodsInfo must be called with the response before the spec dialog or the detail
 * panel is used, since both read goodsInfo or the binding's response. Address loading and
 * recommended-goods cart adds go through GoodsInfoPresenter, which calls back showAddresses.
 */
package com.lorbenia.mqds.ui.window.goods.info;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.FragmentGoodsInfoBinding;
import com.lorbenia.mqds.http.message.address.AddressModel;
import com.lorbenia.mqds.http.message.goods.GoodsComment;
import com.lorbenia.mqds.http.message.goods.GoodsGallery;
import com.lorbenia.mqds.http.message.goods.GoodsInfoResponse;
import com.lorbenia.mqds.http.message.goods.GoodsSpec;
import com.lorbenia.mqds.http.message.goods.GoodsSpecSimple;
import com.lorbenia.mqds.http.message.recommend.RecommendGoodsModel;
import com.lorbenia.mqds.ui.adapter.CommonBindings;
import com.lorbenia.mqds.ui.adapter.TextStyles;
import com.lorbenia.mqds.ui.base.BaseMVPFragment;
import com.lorbenia.mqds.ui.view.goods.SlideDetailsLayout;
import com.lorbenia.mqds.ui.widget.address.AddressSelectDialog;
import com.lorbenia.mqds.ui.widget.spec.SpecSelectDialog;
import com.lorbenia.mqds.ui.window.goods.GoodsInfoActivity;
import com.lorbenia.mqds.ui.window.goods.detail.web.GoodsDetailWebFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import qi.android.library.app.info.Info;
import qi.android.library.utils.GsonUtils;
import qi.android.library.widget.banner.viewpager.pagetransformerhelp.BannerItem;
import qi.android.library.widget.banner.viewpager.pagetransformerhelp.ImageLoader;

/**
 * 商品信息页
 */
public class GoodsInfoFragment extends
        BaseMVPFragment<FragmentGoodsInfoBinding, GoodsInfoPresenter>
        implements View.OnClickListener,
        BaseQuickAdapter.OnItemChildClickListener,
        SlideDetailsLayout.OnSlideDetailsListener,
        GoodsInfoContract.GoodsInfoView {

    /**
     * Callbacks to the host activity; onAttach makes the host itself the listener.
     */
    public interface OnFragmentChangedListener {
        void onDetailsClosed();

        void onSlideStateChanged(SlideDetailsLayout.SlideState state);

        void onSpecAddToCart(int goodsId, int productId, int num, boolean buyNow);
    }

    /**
     * Response last given to bindGoodsInfo; it is null until then, and showSpecDialog and
     * updateSpecSummary dereference it.
     */
    private GoodsInfoResponse goodsInfo;

    /**
     * Current spec selection reported by the spec dialog; it is handed to each new dialog.
     */
    private SparseArray<GoodsSpecSimple.SpecValue> specValues;
    /**
     * Web detail child fragment, created lazily the first time the slide panel opens.
     */
    private GoodsDetailWebFragment detailFragment;

    private OnFragmentChangedListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_info;
    }

    @Override
    protected void initView() {
        // Gives the layout's binding expressions access to this fragment. The fab starts hidden
        // because onSlideStateChanged shows it only while the panel is OPEN.
        binding.setFragment(this);
        binding.slideDetails.setOnSlideDetailsListener(this);
        binding.fabUpSlide.setOnClickListener(this);
        binding.fabUpSlide.hide();
        binding.goodsImagePager.setAutoPlay(false);
        TextStyles.applyStrikeThrough(binding.marketPriceText);
    }

    /**
     * Forwards to the host; does nothing if no listener is set.
     */
    public void closeDetails() {
        if (listener != null) {
            listener.onDetailsClosed();
        }
    }

    public void collapseSlide() {
        binding.slideDetails.close(true);
    }

    /**
     * Shows images of the first comment only, taken from its comma-separated img string and spread
     * across four image views. For example "a.jpg,b.jpg" splits into two: views 1 and 2 load and
     * views 3 and 4 go INVISIBLE, so the row keeps its spacing. Five or more names load only the
     * first four. A null or empty string hides all four with GONE, and an empty comment list
     * leaves the views untouched.
     */
    private void fillCommentImages(GoodsInfoResponse response) {
        List<GoodsComment> comments = response.getGoodsCommentList();
        if (comments != null && comments.size() > 0) {
            String imgs = comments.get(0).getImg();
            if (imgs != null && imgs.length() > 0) {
                String[] arr = imgs.split(",");
                switch (arr.length) {
                    case 1:
                        CommonBindings.loadImage(binding.commentImage1, arr[0]);
                        binding.commentImage2.setVisibility(View.INVISIBLE);
                        binding.commentImage3.setVisibility(View.INVISIBLE);
                        binding.commentImage4.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        CommonBindings.loadImage(binding.commentImage1, arr[0]);
                        CommonBindings.loadImage(binding.commentImage2, arr[1]);
                        binding.commentImage3.setVisibility(View.INVISIBLE);
                        binding.commentImage4.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        CommonBindings.loadImage(binding.commentImage1, arr[0]);
                        CommonBindings.loadImage(binding.commentImage2, arr[1]);
                        CommonBindings.loadImage(binding.commentImage3, arr[2]);
                        binding.commentImage4.setVisibility(View.INVISIBLE);
                        break;
                    // Reached when the string holds only commas, such as ",,", because split drops
                    // trailing empty strings; the views are left as they were.
                    case 0:
                        break;
                    default:
                        CommonBindings.loadImage(binding.commentImage1, arr[0]);
                        CommonBindings.loadImage(binding.commentImage2, arr[1]);
                        CommonBindings.loadImage(binding.commentImage3, arr[2]);
                        CommonBindings.loadImage(binding.commentImage4, arr[3]);
                        break;
                }
            } else {
                binding.commentImage1.setVisibility(View.GONE);
                binding.commentImage2.setVisibility(View.GONE);
                binding.commentImage3.setVisibility(View.GONE);
                binding.commentImage4.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Delegates to the presenter, which either reuses its cached list or fetches one, then calls
     * showAddresses.
     */
    public void loadAddresses() {
        presenter.loadAddresses();
    }

    private void showDetailFragment() {
        // Also rebuilds the fragment when the previous one is no longer added, so the page is
        // loaded again; a fragment that is still added is reused and not reloaded.
        if (detailFragment == null || !detailFragment.isAdded()) {
            FragmentManager manager = getChildFragmentManager();
            // Builds the URL from the mqds.host system property, falling back to a built-in host,
            // plus "detail-<goodsId>.html": for goods id 42 that is the host followed by
            // "detail-42.html". binding.getResponse() is null before bindGoodsInfo.
            String detailUrl = System.getProperty("mqds.host", "http://203.0.113.10/") + "detail-" + binding.getResponse().getGoodsId() + ".html";
            detailFragment = GoodsDetailWebFragment.newInstance(detailUrl);
            // commitAllowingStateLoss lets the add go through even after the activity state has
            // been saved, though such a transaction is not restored.
            manager.beginTransaction().add(R.id.fragment_goods_detail, detailFragment).commitAllowingStateLoss();
        }
    }

    // The spec row's dialog adds to the cart; only buy now's leads to the order.
    public void showSpecDialog() {
        showSpecDialog(false);
    }

    /**
     * buyNow is captured by the dialog listener and passed on to the host together with the chosen
     * goods id, product id and quantity.
     */
    public void showSpecDialog(final boolean buyNow) {
        Type specType = new TypeToken<List<GoodsSpec>>() {
        }.getType();
        // Backslashes are stripped so that escaped quotes in the specs string become plain JSON
        // before Gson parses it into the GoodsSpec list; getSpecs() must not be null.
        String specJson = goodsInfo.getSpecs().replace("\\", "");
        List<GoodsSpec> specs = GsonUtils.fromJson(specJson, specType);
        SpecSelectDialog.SpecDialogData data = new SpecSelectDialog.SpecDialogData();
        data.setImageUrl(goodsInfo.getSmall());
        data.setPrice(goodsInfo.getPrice());
        data.setMarketPrice(goodsInfo.getMktprice());
        data.setSpecCount(goodsInfo.getHaveSpec());
        data.setStock(goodsInfo.getStore());
        data.setSpecGroups(goodsInfo.getSpecList());
        data.setSpecs(specs);
        // The dialog receives the current selection, and onSelectionChanged routes every change
        // back through onSpecChanged, which stores it for the next dialog.
        SpecSelectDialog specDialog = new SpecSelectDialog(getContext(), data, specValues);
        specDialog.setListener(new SpecSelectDialog.SpecDialogListener() {
            @Override
            public void onSelectionChanged(SparseArray<GoodsSpecSimple.SpecValue> specValues, GoodsSpec spec) {
                onSpecChanged(specValues, spec);
            }

            @Override
            public void onAddToCart(GoodsSpec spec, int num) {
                if (listener != null) {
                    listener.onSpecAddToCart(spec.getGoods_id(), spec.getProduct_id(), num, buyNow);
                }
            }
        });
        specDialog.show();
    }

    public SparseArray<GoodsSpecSimple.SpecValue> getSpecValues() {
        return specValues;
    }

    /**
     * Stores the selection and shows its values tab-separated: Red and XL give "Red\tXL\t". A null
     * selection leaves the text as it was. A non-null spec replaces the shown price through the
     * price string resource; a null spec keeps the old price.
     */
    public void onSpecChanged(SparseArray<GoodsSpecSimple.SpecValue> specValues, GoodsSpec spec) {
        this.specValues = specValues;
        // An emptied choice shows the prompt again.
        if (this.specValues != null) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < this.specValues.size(); i++) {
                builder.append(this.specValues.valueAt(i).getSpecValue());
                builder.append("\t");
            }
            if (builder.length() > 0) {
                binding.currentGoodsText.setText(builder.toString());
            } else {
                updateSpecSummary();
            }
        }

        if (spec != null) {
            binding.priceText.setText(String.format(getContext().getString(R.string.price), spec.getPrice()));
        }
    }

    /**
     * Shows a prompt listing every spec group's name: groups Color and Size give "请选择
     * Color\tSize\t". getSpecList() must not be null.
     */
    private void updateSpecSummary() {
        StringBuilder builder = new StringBuilder();
        for (GoodsSpecSimple spec : goodsInfo.getSpecList()) {
            builder.append(spec.getSpecName());
            builder.append("\t");
        }
        binding.currentGoodsText.setText(String.format("请选择 %s", builder.toString()));
    }

    /**
     * Sets the response on the binding first, so layout expressions and showDetailFragment can
     * read it, then fills the banner, comment images, recommendations and spec prompt.
     */
    public void bindGoodsInfo(GoodsInfoResponse response) {
        binding.setResponse(response);
        goodsInfo = response;

        List<GoodsGallery> galleries = response.getGalleryList();
        if (galleries != null) {
            int count = galleries.size();
            if (count > 0) {
                // Pads the gallery to three entries by repeating the first image. One image
                // becomes three of it; two images become first, second, first. The padding goes
                // into the list that getGalleryList returned.
                if (count < 3) {
                    for (int i = count; i < 3; i++) {
                        galleries.add(galleries.get(0));
                    }
                }
                List<BannerItem> bannerItems = new ArrayList<>();
                for (GoodsGallery gallery : galleries) {
                    bannerItems.add(new BannerItem(gallery.getBig()));
                }

                ImageLoader imageLoader = new ImageLoader() {
                    @Override
                    public void display(Context context, Object object, ImageView imageView) {
                        CommonBindings.loadImage(imageView, object.toString());
                    }
                };
                // A null or empty gallery skips this step, and the banner gets no data.
                binding.goodsImagePager.setData(bannerItems, imageLoader);
            }
        }

        fillCommentImages(response);

        // With no recommendations the heading and the list are hidden. Otherwise a two-column grid
        // shows them and reports image and cart taps to onItemChildClick.
        if (response.getRecList() != null && response.getRecList().size() > 0) {
            RecommendGoodsAdapter recommendGoodsAdapter = new RecommendGoodsAdapter(response.getRecList());
            recommendGoodsAdapter.setOnItemChildClickListener(this);
            binding.recommendList.setAdapter(recommendGoodsAdapter);
            binding.recommendList.setHasFixedSize(true);
            binding.recommendList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        } else {
            binding.topRecommendText.setVisibility(View.GONE);
            binding.recommendList.setVisibility(View.GONE);
        }

        // Shows the spec prompt; the stored specValues is left as it is.
        updateSpecSummary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; any other host fails at attach time with
        // a RuntimeException.
        if (!(context instanceof OnFragmentChangedListener)) {
            throw new RuntimeException(context.toString() + " must implement OnFragmentChangedListener");
        }
        listener = (OnFragmentChangedListener) context;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_up_slide:
                // Scrolls the info view back to the top and closes the detail panel with
                // animation.
                binding.goodsInfoScroll.smoothScrollTo(0, 0);
                collapseSlide();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Items are cast to RecommendGoodsModel, the type the recommend list is built from.
        // Tapping the image opens another GoodsInfoActivity for that goods id.
        Object item = adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.iv_goods_img: {
                RecommendGoodsModel goodsModel = (RecommendGoodsModel) item;
                Bundle bundle = new Bundle();
                bundle.putInt("GOODS_ID", goodsModel.getGoodsId());
                getBaseActivity().openActivity(GoodsInfoActivity.class, bundle);
                break;
            }
            case R.id.ib_cart:
                // Cart adds need a logged-in member, and the presenter sends the recommended
                // item's goods id and product id; a guest is sent to checkLogin instead.
                if (Info.isLogin()) {
                    RecommendGoodsModel goodsModel = (RecommendGoodsModel) item;
                    presenter.addToCart(goodsModel.getGoodsId(), goodsModel.getProductId());
                } else {
                    getBaseActivity().checkLogin();
                }
                break;
        }
    }

    @Override
    public void showAddresses(List<AddressModel> addressModels) {
        // Picking an address fills the address line from the address string resource with
        // province, city, region and street address; nothing else is stored.
        AddressSelectDialog addressDialog = new AddressSelectDialog(getContext(), addressModels);
        addressDialog.setListener(new AddressSelectDialog.OnAddressSelectListener() {
            @Override
            public void onAddressSelected(AddressModel address) {
                binding.addressText.setText(String.format(getString(R.string.address), address.getProvince(), address.getCity(), address.getRegion(), address.getAddr()));
            }
        });
        addressDialog.show();
    }

    @Override
    public void onSlideStateChanged(SlideDetailsLayout.SlideState state) {
        // The host hears the new state before this fragment updates its own views.
        if (listener != null) {
            listener.onSlideStateChanged(state);
        }

        // Only OPEN counts as open; every other state shows the collapsed text and arrow. Opening
        // also creates the web detail fragment the first time.
        if (state == SlideDetailsLayout.SlideState.OPEN) {
            binding.fabUpSlide.show();
            binding.pullUpText.setText("下拉收起图文详情");
            Drawable img = ContextCompat.getDrawable(getContext(), R.drawable.ic_down);
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // minimum size; left unset, the icon has zero size and does not show.
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            binding.pullUpText.setCompoundDrawables(img, null, null, null);
            showDetailFragment();
        } else {
            binding.fabUpSlide.hide();
            binding.pullUpText.setText("上拉查看图文详情");
            Drawable img = ContextCompat.getDrawable(getContext(), R.drawable.ic_top);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            binding.pullUpText.setCompoundDrawables(img, null, null, null);
        }
    }
}
