/*
 * Notice list with pull-to-refresh and paging. The page counter lives in the presenter's request:
 * a swipe or a tap on the empty view resets it to 1, and scrolling to the end asks for the page it
 * holds. Each reply comes back through showNotices, which replaces the rows for page 1 and appends
 * them otherwise.
 */
package com.lorbenia.mqds.ui.window.message;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ActivityMessageBinding;
import com.lorbenia.mqds.http.message.notice.NoticeModel;
import com.lorbenia.mqds.ui.base.BaseMVPActivity;
import com.lorbenia.mqds.ui.window.message.detail.MessageDetailActivity;

import java.util.List;

public class MessageActivity extends BaseMVPActivity<ActivityMessageBinding, MessagePresenterImpl>
    implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener,
    MessageContract.MessageView {

  private MessageItemAdapter adapter;
  private View emptyView;

  /**
   * Despite its name, this is the load-more handler: it fetches whatever page the presenter's
   * request currently holds.
   */
  private void initToolbar() {
    presenter.loadNotices(false);
  }

  @Override
  public void showNotices(List<NoticeModel> notices, boolean isReset) {
    binding.swipeLayout.setRefreshing(false);
    adapter.setEnableLoadMore(true);

    int total = notices == null ? 0 : notices.size();
    if (isReset) {
      // A reset with no notices clears the old rows and shows the empty view.
      if (notices != null && notices.size() > 0) {
        adapter.setNewData(notices);
      } else {
        adapter.setNewData(null);
        adapter.setEmptyView(emptyView);
      }
    } else {
      if (total > 0) {
        adapter.addData(notices);
      }
    }
    // A page under 10 rows is taken as the last. Example: page 1 with 10 rows calls
    // loadMoreComplete, and page 2 with 4 rows is appended and ends loading.
    if (total < 10) {
      // isReset is passed as the library's gone flag, so a short first page hides the end-of-list
      // footer.
      adapter.loadMoreEnd(isReset);
    } else {
      adapter.loadMoreComplete();
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_message;
  }

  @Override
  protected void initViews() {
    setToolbarTitle("消息");
    binding.swipeLayout.setOnRefreshListener(this);

    adapter = new MessageItemAdapter();
    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        initToolbar();
      }
    }, binding.listMessage);
    adapter.setOnItemChildClickListener(this);
    adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
    binding.listMessage.setAdapter(adapter);
    binding.listMessage.setLayoutManager(new LinearLayoutManager(this));

    emptyView = getLayoutInflater()
        .inflate(R.layout.empty_view, (ViewGroup) binding.listMessage.getParent(), false);
    emptyView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Shows the spinner by hand, because calling onRefresh directly does not show it.
        binding.swipeLayout.setRefreshing(true);
        onRefresh();
      }
    });
  }

  @Override
  protected void initData() {
    presenter.loadNotices(true);
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // The item adapter registers only the whole row as a child view, so any child click opens the
    // detail. The notice goes as a Parcelable under the key the detail screen reads.
    NoticeModel notice = (NoticeModel) adapter.getItem(position);
    Bundle bundle = new Bundle();
    bundle.putParcelable("NOTICE_DETAIL", notice);
    openActivity(MessageDetailActivity.class, bundle);
  }

  @Override
  public void onRefresh() {
    presenter.request.setPage(1);
    // Stops load-more while page 1 reloads; showNotices turns it back on.
    adapter.setEnableLoadMore(false);
    presenter.loadNotices(false);
  }
}
