package com.lorbenia.mqds.ui.window.order.evaluate;

import com.lorbenia.mqds.http.message.common.FileUploadResponse;
import com.lorbenia.mqds.http.message.order.evaluate.EvaluateAddRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import qi.android.library.app.info.Info;
import qi.android.library.network.callback.BeanCallback;
import qi.android.library.utils.GsonUtils;
import qi.android.library.utils.L;

/**
 * 商品评价
 */
public class OrderEvaluatePresenterImpl extends OrderEvaluateContract.OrderEvaluatePresenter {

    /**
     * Upload type of evaluation photos ("0" avatar, "1" ID card, "2" feedback).
     */
    private static final String IMAGE_TYPE = "3";

    private List<String> imageUrls = new ArrayList<>();

    @Override
    void submitEvaluate(EvaluateAddRequest request, List<String> photos) {
        request.setMemberId(Info.getMemberId());
        imageUrls.clear();
        uploadNext(request, photos, 0);
    }

    /**
     * Saves once every photo has its url; the urls are joined with commas.
     */
    private void uploadNext(final EvaluateAddRequest request, final List<String> photos, final int index) {
        if (index >= photos.size()) {
            StringBuilder img = new StringBuilder();
            for (String url : imageUrls) {
                if (img.length() > 0) img.append(",");
                img.append(url);
            }
            request.setImg(img.toString());
            sendPost(request, "order/order-evaluate", true);
            return;
        }
        uploadFile("uploadimage", photos.get(index), IMAGE_TYPE, new BeanCallback() {
            @Override
            public void onStart() {
                if (view != null) view.showLoading();
            }

            @Override
            public void onResponse(Object tag, Object result) {
                try {
                    FileUploadResponse response = GsonUtils.fromJson(GsonUtils.toJson(result, Map.class), FileUploadResponse.class);
                    imageUrls.add(response.getUrl());
                    if (view != null) view.hideLoading();
                    uploadNext(request, photos, index + 1);
                } catch (Exception e) {
                    onError(tag, e);
                }
            }

            @Override
            public void onError(Object tag, Throwable e) {
                if (view != null) {
                    view.showToast("图片上传错误，请重试！");
                    view.hideLoading();
                }
                L.e(e);
            }
        });
    }

    @Override
    public void onSuccess(String json, String path) {
        switch (path) {
            case "order/order-evaluate":
                view.onEvaluateSuccess();
                break;
        }
    }
}
