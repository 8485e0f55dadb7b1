/*
 * Binds notice rows: it registers the whole row as a child-click target for the list screen and
 * loads the notice picture, or the launcher icon when the notice has no URL.
 */
package com.lorbenia.mqds.ui.window.message;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.MessageItemBinding;
import com.lorbenia.mqds.http.message.notice.NoticeModel;
import com.lorbenia.mqds.ui.adapter.CommonBindings;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerItemViewHolder;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerQuickAdapter;

public class MessageItemAdapter extends BaseCustomerQuickAdapter<NoticeModel> {

  MessageItemAdapter() {
    super(R.layout.list_item_message, null);
  }

  protected void bindItem(BaseCustomerItemViewHolder helper, NoticeModel item) {
    super.convert(helper, item);
    helper.addOnClickListener(R.id.layout_item_message);
    MessageItemBinding binding = (MessageItemBinding) helper.getBinding();
    if (item.getUrl() != null && item.getUrl().length() > 0) {
      CommonBindings.loadImage(binding.picture, item.getUrl());
    } else {
      // Set explicitly so a recycled row does not keep the previous notice's picture.
      binding.picture.setImageResource(R.mipmap.ic_launcher);
    }
  }

  @Override
  protected void convert(BaseCustomerItemViewHolder helper, NoticeModel item) {
    // Delegates to bindItem, which runs the base class binding first.
    bindItem(helper, item);
  }
}
