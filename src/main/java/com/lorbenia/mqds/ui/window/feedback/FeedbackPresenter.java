package com.lorbenia.mqds.ui.window.feedback;

import android.text.TextUtils;

import com.lorbenia.mqds.http.message.common.FileUploadResponse;
import com.lorbenia.mqds.http.message.feedback.FeedbackRequest;

import java.util.Map;

import qi.android.library.app.info.Info;
import qi.android.library.network.callback.BeanCallback;
import qi.android.library.utils.ClickThrottle;
import qi.android.library.utils.GsonUtils;
import qi.android.library.utils.L;

public class FeedbackPresenter extends FeedbackContract.FeedbackBasePresenter {

    final int imageType = 1;

    private String imageUrl;
    private boolean uploading;

    @Override
    public void onSuccess(String data, String apiUrl) {
        switch (apiUrl) {
            case "member/feedback":
                view.onFeedbackSuccess();
                break;
            default:
                break;
        }
    }

    @Override
    void uploadImage(String imagePath) {
        // A new pick replaces the old image, so its URL is dropped until the upload answers.
        imageUrl = null;
        uploadFile("uploadimage", imagePath, "2", new BeanCallback() {
            @Override
            public void onStart() {
                uploading = true;
                if (view != null) {
                    view.showLoading();
                }
            }

            @Override
            public void onProgress(float progress) {
                // ignored
            }

            @Override
            public void onResponse(Object tag, Object result) {
                uploading = false;
                try {
                    FileUploadResponse response =
                            GsonUtils.fromJson(GsonUtils.toJson(result, Map.class), FileUploadResponse.class);
                    imageUrl = response.getUrl();
                    view.hideLoading();
                } catch (Exception error) {
                    this.onError(tag, error);
                }
            }

            @Override
            public void onError(Object tag, Throwable error) {
                uploading = false;
                if (view != null) {
                    view.clearImage();
                    view.showToast("图片上传错误，请重试！");
                    view.hideLoading();
                }
                L.error(error);
            }
        });
    }

    @Override
    void submit(String content, String phone) {
        if (ClickThrottle.isRapidClick()) {
            return;
        }

        if (uploading) {
            showToast("图片正在上传请稍后！");
        } else if (TextUtils.isEmpty(content)) {
            showToast("请输入反馈内容！");
        } else {
            FeedbackRequest request = new FeedbackRequest();
            request.setMemberId(Info.getMemberId());
            request.setContent(content);
            request.setMobile(phone);
            request.setImage(imageUrl);
            sendPost(request, "member/feedback", true);
        }
    }
}
