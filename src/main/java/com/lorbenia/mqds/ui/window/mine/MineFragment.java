/*
 * Account tab: a two-column grid of recommended goods with the user header as the adapter's
 * header, a toolbar that fades in as the list scrolls, and pull-to-refresh. The presenter answers
 * through showUserInfo and showRecommendGoods, and both end the refresh. The header is redrawn
 * from the stored user after login returns RESULT_OK, on each resume with a member id above 0, and
 * on a LOGOUT_SUCCESS EventBus string.
 */
package com.lorbenia.mqds.ui.window.mine;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.FragmentMineBinding;
import com.lorbenia.mqds.databinding.MineHeaderBinding;
import com.lorbenia.mqds.http.message.recommend.RecommendGoodsModel;
import com.lorbenia.mqds.ui.base.BaseMVPFragment;
import com.lorbenia.mqds.ui.window.account.AccountActivity;
import com.lorbenia.mqds.ui.window.collection.CollectionActivity;
import com.lorbenia.mqds.ui.window.goods.GoodsInfoActivity;
import com.lorbenia.mqds.ui.window.login.LoginActivity;
import com.lorbenia.mqds.ui.window.message.MessageActivity;
import com.lorbenia.mqds.ui.window.order.evaluate.list.OrderEvaluateListActivity;
import com.lorbenia.mqds.ui.window.order.history.OrderHistoryActivity;
import com.lorbenia.mqds.ui.window.order.sales.AfterSalesActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qi.android.library.app.info.Info;
import qi.android.library.app.info.UserInfo;
import qi.android.library.utils.DisplayUtils;

public class MineFragment extends BaseMVPFragment<FragmentMineBinding, MinePresenterImpl>
    implements BaseQuickAdapter.OnItemChildClickListener, MineContract.MineView {

  private MineHeaderBinding headerBinding;
  private MineRecommendGoodsAdapter goodsAdapter;

  private void initToolbar() {
    binding.toolbar.setNavigationIcon(R.drawable.ic_setting);
    ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar);
    // Without this call, onCreateOptionsMenu is never called and the message action does not
    // appear.
    setHasOptionsMenu(true);
    ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayShowTitleEnabled(false);
    }
    binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        openAccount();
      }
    });
  }

  private void loadMoreGoods() {
    presenter.fetchRecommendGoods();
  }

  @Override
  public void showUserInfo() {
    UserInfo user = Info.getUser();
    headerBinding.setUserInfo(user);
    // Ends the spinner here too, since a refresh can be answered by either the user reply or the
    // goods reply.
    binding.refreshLayout.finishRefresh();
  }

  @Override
  public void showRecommendGoods(List<RecommendGoodsModel> recommendGoods, boolean isReset) {
    binding.refreshLayout.finishRefresh();
    int total = recommendGoods == null ? 0 : recommendGoods.size();
    if (isReset) {
      // Unlike the message list, an empty reset leaves the goods already shown in place.
      if (recommendGoods != null && recommendGoods.size() > 0) {
        goodsAdapter.setNewData(recommendGoods);
      }
    } else {
      if (total > 0) {
        goodsAdapter.addData(recommendGoods);
      }
    }
    // Fewer than 10 items marks the last page. For example, 6 items are appended and loading
    // stops, while 10 items allow another load. isReset is passed as the library's gone flag.
    if (total < 10) {
      goodsAdapter.loadMoreEnd(isReset);
    } else {
      goodsAdapter.loadMoreComplete();
    }
  }

  @Override
  public void finishRefresh() {
    binding.refreshLayout.finishRefresh();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_mine;
  }

  @Override
  protected void initView() {
    initToolbar();
    // Inflated with no parent because the adapter, not the layout, places it above the goods as a
    // header.
    headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_fragment_mine_header, null, false);
    headerBinding.setFragment(this);

    goodsAdapter = new MineRecommendGoodsAdapter();
    goodsAdapter.addHeaderView(headerBinding.getRoot());
    goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        loadMoreGoods();
      }
    }, binding.list);
    goodsAdapter.setOnItemChildClickListener(this);
    goodsAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
    binding.list.setLayoutManager(new GridLayoutManager(getContext(), 2));
    binding.list.setHasFixedSize(true);
    binding.list.setAdapter(goodsAdapter);
    // Fades the toolbar background and title in as the list scrolls down
    binding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {

      private int scrollY = 0;
      // 210dp in pixels, the scroll distance the fade runs over; at a density of 3 this is 630px.
      private int headerHeight = DisplayUtils.dpToPx(getContext(), 210.0F);
      // colorPrimary with its alpha byte cleared, so each scroll event can OR in its own alpha.
      private int toolbarColor = (0x00FFFFFF & ContextCompat.getColor(getContext(), R.color.colorPrimary));

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Caps only downward steps; upward steps are negative and pass through unchanged.
        dy = Math.min(headerHeight, dy);

        // Uses scrollY from before this event, so the fade trails by one event. Example:
        // headerHeight 630px and scrollY 315 give alpha 127; from 630 up it stays 255.
        // A step larger than the header can take scrollY below zero on the way back up.
        int baseY = scrollY > headerHeight ? headerHeight : Math.max(scrollY, 0);
        int alpha = 255 * baseY / headerHeight; // 255 * (0 ~ 1) = (0 ~ 255)
        // Moves the 0–255 value into the colour's alpha byte; for example, 127 becomes 0x7F000000.
        alpha = alpha << 24;
        binding.toolbar.setBackgroundColor(toolbarColor | alpha);
        binding.titleText.setAlpha(1F * baseY / headerHeight);
        scrollY += dy;
        // At the very top the title is hidden and the alpha byte is left at zero, so the toolbar
        // is transparent whatever scrollY holds.
        if (!recyclerView.canScrollVertically(-1)) {
          binding.titleText.setAlpha(0F);
          binding.toolbar.setBackgroundColor(toolbarColor | 0xFF);
        }
      }
    });
    binding.titleText.setAlpha(0F);

    binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads the user only for a signed-in account, while goods always reload from page 1.
        if (Info.isLogin()) {
          presenter.fetchUserInfo(false);
        }
        presenter.recommendRequest.setPage(1);
        presenter.fetchRecommendGoods();
      }
    });
  }

  @Override
  protected void initData() {
    if (Info.isLogin()) {
      // Passes true for the contract's showProgressBar flag; a pull refresh passes false.
      presenter.fetchUserInfo(true);
    }
    presenter.fetchRecommendGoods();
  }

  public void openAccount() {
    getBaseActivity().openActivity(AccountActivity.class);
  }

  /**
   * Delivered on the main thread, so the binding can be touched directly. Only LOGOUT_SUCCESS is
   * handled here; a login reaches the header through onActivityResult and onResume instead.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void getEventBusMsg(String msg) {
    if ("LOGOUT_SUCCESS".equals(msg)) {
      headerBinding.setUserInfo(Info.getUser());
    }
  }

  public void openMessage() {
    getBaseActivity().startActivityIfLoggedIn(MessageActivity.class);
  }

  public void openLogin() {
    // onActivityResult matches request code 1 to refresh the header after a successful login.
    getBaseActivity().launchActivityForResult(LoginActivity.class, 1);
  }

  public void openPendingOrders() {
    Bundle bundle = new Bundle();
    // Passes status value 1 under the order screen's status key; openShippedOrders passes 3.
    bundle.putInt(OrderHistoryActivity.orderStatusKey, 1);
    getBaseActivity().startActivityIfLoggedIn(OrderHistoryActivity.class, bundle);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case 1:
        if (resultCode == Activity.RESULT_OK) {
          headerBinding.setUserInfo(Info.getUser());
        }
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered in onCreate and removed in onDestroy, so events are received for the fragment's
    // whole life.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Cleared first so the activity's items do not sit beside this fragment's message action.
    menu.clear();
    inflater.inflate(R.menu.menu_mine_message, menu);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    RecommendGoodsModel item = (RecommendGoodsModel) adapter.getItem(position);
    // The library's getItem returns null for a position outside the data, so such a click is
    // dropped.
    if (item == null) return;
    switch (view.getId()) {
      // These cases match the two child views that the goods adapter registers.
      case R.id.iv_goods_img:
        Bundle bundle = new Bundle();
        bundle.putInt("GOODS_ID", item.getGoodsId());
        getBaseActivity().openActivity(GoodsInfoActivity.class, bundle);
        break;
      case R.id.ib_cart:
        if (Info.isLogin()) {
          presenter.addToCart(item.getGoodsId(), item.getProductId());
        } else {
          // Opened without a request code, so onResume, not onActivityResult, refreshes the header
          // after a successful login.
          getBaseActivity().openActivity(LoginActivity.class);
        }
        break;
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_message) {
      openMessage();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onResume() {
    super.onResume();
    UserInfo user = Info.getUser();
    // Shows only a signed-in user; after logout, the event handler updates the header instead.
    if (user.getMemberId() > 0) {
      headerBinding.setUserInfo(user);
    }
  }

  public void openShippedOrders() {
    Bundle bundle = new Bundle();
    bundle.putInt(OrderHistoryActivity.orderStatusKey, 3);
    getBaseActivity().startActivityIfLoggedIn(OrderHistoryActivity.class, bundle);
  }

  public void openEvaluations() {
    getBaseActivity().startActivityIfLoggedIn(OrderEvaluateListActivity.class);
  }

  public void openAfterSales() {
    getBaseActivity().startActivityIfLoggedIn(AfterSalesActivity.class);
  }

  public void openOrderHistory() {
    getBaseActivity().startActivityIfLoggedIn(OrderHistoryActivity.class);
  }

  public void openCollection() {
    getBaseActivity().startActivityIfLoggedIn(CollectionActivity.class);
  }

  public void onEmptyClick() {
  }
}
