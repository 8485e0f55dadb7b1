package com.lorbenia.mqds.ui.window.goods;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.GoodsInfoActivityBinding;
import com.lorbenia.mqds.http.message.goods.GoodsInfoResponse;
import com.lorbenia.mqds.ui.base.BaseMVPActivity;
import com.lorbenia.mqds.ui.view.goods.SlideDetailsLayout;
import com.lorbenia.mqds.ui.window.cart.ShoppingCartActivity;
import com.lorbenia.mqds.ui.window.goods.comment.GoodsCommentFragment;
import com.lorbenia.mqds.ui.window.goods.detail.GoodsDetailFragment;
import com.lorbenia.mqds.ui.window.goods.info.GoodsInfoFragment;
import com.lorbenia.mqds.ui.window.order.info.OrderInfoActivity;

import qi.android.library.app.info.Info;

/**
 * 商品页: the goods (GOODS_ID) in three tabs, goods, details and comments, over a bottom bar for
 * collect, cart, buy now and add to cart. Buy now and add to cart both go through the spec dialog
 * of the goods tab, which reports the chosen product and quantity back here.
 */
public class GoodsInfoActivity extends BaseMVPActivity<GoodsInfoActivityBinding, GoodsPresenter>
        implements GoodsContract.GoodsView, GoodsInfoFragment.OnFragmentChangedListener {

    private static final String[] TITLES = {"商品", "详情", "评价"};

    private int goodsId;
    private GoodsInfoResponse goodsInfo;
    private GoodsInfoFragment infoFragment;
    private GoodsDetailFragment detailFragment;
    private GoodsCommentFragment commentFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_info;
    }

    @Override
    protected void initViews() {
        binding.setActivity(this);
        binding.setCollected(false);
        binding.ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        goodsId = getIntent().getIntExtra("GOODS_ID", 0);
        infoFragment = new GoodsInfoFragment();
        detailFragment = new GoodsDetailFragment();
        commentFragment = GoodsCommentFragment.newInstance(goodsId);
        binding.vpContent.setOffscreenPageLimit(2);
        binding.vpContent.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 1:
                        return detailFragment;
                    case 2:
                        return commentFragment;
                    default:
                        return infoFragment;
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        binding.tabGoodsDetailTitle.setupWithViewPager(binding.vpContent);
    }

    @Override
    protected void initData() {
        presenter.loadGoodsInfo(goodsId);
    }

    @Override
    public void showGoodsInfo(final GoodsInfoResponse response) {
        // The tabs' views exist once the pager has laid out; a reply before that waits for it.
        if (infoFragment.binding == null || detailFragment.binding == null) {
            if (!isFinishing()) {
                binding.vpContent.post(new Runnable() {
                    @Override
                    public void run() {
                        showGoodsInfo(response);
                    }
                });
            }
            return;
        }
        goodsInfo = response;
        binding.setCollected(response.getFavoriteId() != null);
        infoFragment.bindGoodsInfo(response);
        detailFragment.bindGoodsInfo(response);
    }

    @Override
    public void showCollected(Integer favoriteId) {
        goodsInfo.setFavoriteId(favoriteId);
        binding.setCollected(favoriteId != null);
    }

    /**
     * The collect button: adds the goods to the favourites, or cancels its favourite.
     */
    public void toggleCollect() {
        if (!Info.isLogin()) {
            checkLogin();
            return;
        }
        if (goodsInfo == null) {
            return;
        }
        if (goodsInfo.getFavoriteId() != null) {
            presenter.cancelCollect(goodsInfo.getFavoriteId());
        } else {
            presenter.addCollect(goodsId);
        }
    }

    public void openCart() {
        openActivity(ShoppingCartActivity.class);
    }

    public void onBuyClick() {
        showSpecDialog(true);
    }

    public void onAddToCartClick() {
        showSpecDialog(false);
    }

    private void showSpecDialog(boolean buy) {
        if (!Info.isLogin()) {
            checkLogin();
            return;
        }
        if (goodsInfo == null) {
            return;
        }
        binding.vpContent.setCurrentItem(0);
        infoFragment.showSpecDialog(buy);
    }

    /**
     * The comment block of the goods tab leads to the comment tab.
     */
    @Override
    public void onDetailsClosed() {
        binding.vpContent.setCurrentItem(2);
    }

    /**
     * While the picture details are pulled up, the title replaces the tabs.
     */
    @Override
    public void onSlideStateChanged(SlideDetailsLayout.SlideState state) {
        binding.viewFlipper.setDisplayedChild(state == SlideDetailsLayout.SlideState.OPEN ? 1 : 0);
    }

    @Override
    public void onSpecAddToCart(int goodsId, int productId, int num, boolean buyNow) {
        if (!Info.isLogin()) {
            checkLogin();
            return;
        }
        // Buy now's choice opens the order instead of adding to the cart.
        if (buyNow) {
            // "productId&num&goodsId&cartId;" as the cart settles it; 0 = not from the cart.
            Bundle bundle = new Bundle();
            bundle.putString("PRODUCT_ID_AND_NUM", productId + "&" + num + "&" + goodsId + "&0;");
            openActivity(OrderInfoActivity.class, bundle);
        } else {
            presenter.addToCart(goodsId, productId, num);
        }
    }
}
