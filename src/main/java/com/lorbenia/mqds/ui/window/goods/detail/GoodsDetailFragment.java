/*
 * Shows a goods item under two tabs, a web detail page and a list of config rows, in one content
 * container. The host passes the loaded goods to bindGoodsInfo, which hands them to the presenter.
 * The showDetail callback then builds both child fragments and shows the web one. A tab click
 * hides the current child, adds or shows the chosen one, then moves a cursor under the tabs and
 * recolors their labels. currentFragment, selectedIndex and indicatorOffset must stay in step
 * across these steps.
 */
package com.lorbenia.mqds.ui.window.goods.detail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.FragmentGoodsDetailBinding;
import com.lorbenia.mqds.http.message.goods.GoodsConfigModel;
import com.lorbenia.mqds.http.message.goods.GoodsInfoResponse;
import com.lorbenia.mqds.ui.base.BaseMVPFragment;
import com.lorbenia.mqds.ui.window.goods.detail.config.GoodsConfigFragment;
import com.lorbenia.mqds.ui.window.goods.detail.web.GoodsDetailWebFragment;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailFragment extends BaseMVPFragment<FragmentGoodsDetailBinding, GoodsDetailPresenter>
        implements View.OnClickListener, GoodsDetailView {

    /**
     * The cursor's current X offset in pixels, used as the start point of its next animation.
     */
    private float indicatorOffset;
    private GoodsConfigFragment configFragment;
    private GoodsDetailWebFragment webFragment;
    private Fragment currentFragment; //Fragment动态加载
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private List<TextView> tabViews;
    private int selectedIndex;

    private void switchFragment(Fragment from, Fragment to) {
        // Choosing the tab already shown commits nothing, but the caller still updates the
        // indicator.
        if (currentFragment != to) {
            transaction = fragmentManager.beginTransaction();
            // A child is added to the container only on its first selection; after that it is just
            // shown, so it keeps its state.
            if (!to.isAdded()) {
                transaction
                        .hide(from)
                        .add(R.id.fl_content, to)
                        .commitAllowingStateLoss();
            } else {
                transaction
                        .hide(from)
                        .show(to)
                        .commitAllowingStateLoss();
            }
        }
    }

    private void initFragments(String detailUrl, ArrayList<GoodsConfigModel> models) {
        /**
         * 加载商品配置
         */
        configFragment = GoodsConfigFragment.newInstance(models);

        /*
        ***:加载网页信息
         */
        webFragment = GoodsDetailWebFragment.newInstance(detailUrl);

        // Only the web fragment is placed here; the config fragment is added the first time its
        // tab is chosen.
        currentFragment = webFragment;

        fragmentManager = getChildFragmentManager();

        fragmentManager
                .beginTransaction()
                .replace(R.id.fl_content, currentFragment)
                .commitAllowingStateLoss();
    }

    /**
     * 执行动画
     */
    private void updateTabIndicator() {
        View indicatorView = binding.vTabCursor;
        // The animation only draws the cursor as moved, so fillAfter keeps it at the end and the
        // offset is saved as the next start. With a 120-pixel cursor, choosing tab 1 slides it
        // from 0 to 120 and stores 120; going back slides it from 120 to 0.
        TranslateAnimation animation = new TranslateAnimation(indicatorOffset,
                selectedIndex * indicatorView.getWidth(), 0f, 0f);
        animation.setFillAfter(true);
        animation.setDuration(50);

        indicatorOffset = selectedIndex * indicatorView.getWidth();
        indicatorView.startAnimation(animation);

        for (int i = 0; i < tabViews.size(); i++) {
            // The list order must match selectedIndex: 0 is the detail tab and 1 is the config
            // tab.
            tabViews.get(i).setTextColor(i == selectedIndex ? getResources().getColor(R.color.red) : getResources().getColor(R.color.text_gray3));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_detail;
    }

    @Override
    protected void initView() {
        tabViews = new ArrayList<>();
        tabViews.add(binding.tvGoodsDetail);
        tabViews.add(binding.tvGoodsConfig);

        binding.llGoodsConfig.setOnClickListener(this);
        binding.llGoodsDetail.setOnClickListener(this);
    }

    /**
     * The host hands over the loaded goods; the tabs fill from it.
     */
    public void bindGoodsInfo(GoodsInfoResponse response) {
        presenter.loadDetail(response);
    }

    @Override
    public void showDetail(String detailUrl, ArrayList<GoodsConfigModel> configs) {
        initFragments(detailUrl, configs);
    }

    @Override
    public void onClick(View v) {
        // Until the goods are loaded there is nothing to switch to.
        if (webFragment == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_goods_detail:
                switchFragment(currentFragment, webFragment);
                selectedIndex = 0;
                currentFragment = webFragment;
                updateTabIndicator();
                break;
            case R.id.ll_goods_config:
                switchFragment(currentFragment, configFragment);
                selectedIndex = 1;
                currentFragment = configFragment;
                updateTabIndicator();
                break;
        }
    }
}
