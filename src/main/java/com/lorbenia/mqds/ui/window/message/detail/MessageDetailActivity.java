/*
 * Shows one notice that the list screen passed in as a Parcelable extra under NOTICE_DETAIL. It
 * binds the notice's fields and loads its picture, or the launcher icon when the notice has no
 * URL.
 */
package com.lorbenia.mqds.ui.window.message.detail;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ActivityMessageDetailBinding;
import com.lorbenia.mqds.http.message.notice.NoticeModel;
import com.lorbenia.mqds.ui.adapter.CommonBindings;
import com.lorbenia.mqds.ui.base.BaseDataBindingActivity;

public class MessageDetailActivity extends BaseDataBindingActivity<ActivityMessageDetailBinding> {

  @Override
  protected int getLayoutId() {
    return R.layout.activity_message_detail;
  }

  @Override
  protected void initViews() {
    setToolbarTitle("消息详情");
  }

  @Override
  protected void initData() {
    NoticeModel notice = getIntent().getParcelableExtra("NOTICE_DETAIL");
    binding.setNotice(notice);
    // Uses the same image rule as the list row, so the row and the detail show the same picture.
    if (notice.getUrl() != null && notice.getUrl().length() > 0) {
      CommonBindings.loadImage(binding.ivImg, notice.getUrl());
    } else {
      binding.ivImg.setImageResource(R.mipmap.ic_launcher);
    }
  }
}
