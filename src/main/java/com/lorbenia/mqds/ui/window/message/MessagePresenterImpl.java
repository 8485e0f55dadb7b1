/*
 * Fetches notices page by page for the signed-in member. The page counter lives in the request and
 * is shared with the activity, which resets it on refresh.
 */
package com.lorbenia.mqds.ui.window.message;

import com.google.gson.reflect.TypeToken;
import com.lorbenia.mqds.http.message.notice.NoticeModel;
import com.lorbenia.mqds.http.message.notice.NoticeRequest;

import java.util.List;

import qi.android.library.app.info.Info;
import qi.android.library.utils.GsonUtils;

public class MessagePresenterImpl extends MessageContract.MessagePresenter {

  NoticeRequest request = new NoticeRequest();

  @Override
  public void onSuccess(String response, String method) {
    switch (method) {
      case "notice/notices": {
        List<NoticeModel> notices = GsonUtils.fromJson(response, new TypeToken<List<NoticeModel>>() {
        }.getType());
        // A reply counts as a reset only when it answers page 1. The page then advances, so after
        // page 1 the next load asks for page 2.
        view.showNotices(notices, request.getPage() == 1);
        request.setPage(request.getPage() + 1);
      }
      break;
    }
  }

  @Override
  void loadNotices(boolean isReset) {
    // Pages start at 1, so zero or a negative page is lifted to 1.
    if (request.getPage() <= 0) {
      request.setPage(1);
    }
    request.setMemberId(Info.getMemberId());
    sendPost(request, "notice/notices", isReset);
  }
}
