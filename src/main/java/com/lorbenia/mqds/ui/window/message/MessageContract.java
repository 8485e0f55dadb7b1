/*
 * The flag given to loadNotices goes to sendPost, while the isReset that showNotices receives is
 * worked out from the page number in the presenter.
 */
package com.lorbenia.mqds.ui.window.message;

import com.lorbenia.mqds.http.message.notice.NoticeModel;
import com.lorbenia.mqds.ui.base.BasePresenter;
import com.lorbenia.mqds.ui.base.MvpView;

import java.util.List;

public interface MessageContract {

  interface MessageView extends MvpView {
    void showNotices(List<NoticeModel> notices, boolean isReset);
  }

  abstract class MessagePresenter extends BasePresenter<MessageView> {
    abstract void loadNotices(boolean isReset);
  }
}
