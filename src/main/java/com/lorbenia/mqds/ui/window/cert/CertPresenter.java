/*
 * Uploads each ID image as soon as it is picked, keeps the returned URL per side, and sends both
 * URLs in one identification request. The uploading flag and the two URLs are the state that
 * submit checks, and reset clears the URLs. Server replies come back through onSuccess, keyed by
 * the request path.
 */
package com.lorbenia.mqds.ui.window.cert;

import com.lorbenia.mqds.http.message.common.FileUploadResponse;
import com.lorbenia.mqds.http.message.personal.PersonalIdentificationRequest;

import java.util.Map;

import qi.android.library.app.info.Info;
import qi.android.library.network.callback.BeanCallback;
import qi.android.library.utils.GsonUtils;
import qi.android.library.utils.L;

public class CertPresenter extends CertContract.CertPresenterBase {


    /**
     * Side codes shared with the activity, which uses them as picker request codes.
     */
    final int frontType = 1;
    final int backType = 2;


    /**
     * Null until that side's upload succeeds; submit refuses to send while either is null.
     */
    private String frontImageUrl;
    private String backImageUrl;

    /**
     * True from an upload's onStart until its response or error, so submit can refuse while a file
     * is in flight.
     */
    private boolean uploading;


    @Override
    void uploadImage(String filePath, final int type) {
        uploadFile("uploadimage", filePath, "1", new BeanCallback() {
            @Override
            public void onStart() {
                uploading = true;
                if (view != null) view.showLoading();
            }

            @Override
            public void onProgress(float percent) {

            }

            @Override
            public void onResponse(Object tag, Object result) {
                uploading = false;
                try {
                    // Round-trips the loosely typed result through Gson JSON to read it as a
                    // FileUploadResponse.
                    String message = GsonUtils.toJson(result, Map.class);
                    FileUploadResponse response = GsonUtils.fromJson(message, FileUploadResponse.class);
                    if (type == frontType) frontImageUrl = response.getUrl();
                    else if (type == backType) backImageUrl = response.getUrl();

                    view.hideLoading();
                } catch (Exception e) {
                    // Any parse failure is handled as an upload error, so the preview for that
                    // side is cleared and the user is asked to retry.
                    onError(tag, e);
                }
            }

            @Override
            public void onError(Object tag, Throwable e) {
                uploading = false;
                if (view != null) {
                    // Clears the preview of the side whose upload failed.
                    view.clearImage(type);
                    view.showToast("图片上传错误，请重试！");
                    view.hideLoading();
                }
                L.error(e);
            }
        });
    }

    @Override
    void submit() {
        // Checks run in order: an upload in progress, then a missing front, then a missing back.
        // For example, with no upload running and only the back uploaded, the user is told to
        // upload the front.
        if (uploading) {
            showToast("图片正在上传请稍后！");
        } else if (frontImageUrl == null) {
            showToast("请上传身份证正面照片！");
        } else if (backImageUrl == null) {
            showToast("请上传身份证反面照片！");
        } else {
            PersonalIdentificationRequest request = new PersonalIdentificationRequest();
            request.setMemberId(Info.getMemberId());
            request.setFrontImage(frontImageUrl);
            request.setBackImage(backImageUrl);
            sendPost(request, "personal/personal-identification", true);
        }
    }

    @Override
    void reset() {
        frontImageUrl = null;
        backImageUrl = null;
    }

    @Override
    public void onSuccess(String message, String url) {
        // Only the identification path is handled here; other paths are ignored.
        switch (url) {
            case "personal/personal-identification":
                view.onCertSuccess();
                break;
        }
    }
}
