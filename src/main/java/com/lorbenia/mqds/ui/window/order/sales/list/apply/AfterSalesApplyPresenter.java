package com.lorbenia.mqds.ui.window.order.sales.list.apply;

import com.lorbenia.mqds.http.message.common.FileUploadResponse;
import com.lorbenia.mqds.http.message.order.sales.AfterSalesApplyDetailRequest;
import com.lorbenia.mqds.http.message.order.sales.AfterSalesApplyDetailResponse;
import com.lorbenia.mqds.http.message.order.sales.AfterSalesApplySaveRequest;
import com.lorbenia.mqds.ui.window.order.sales.list.apply.AfterSalesApplyContract.AfterSalesApplyPresenterBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import qi.android.library.app.info.Info;
import qi.android.library.network.callback.BeanCallback;
import qi.android.library.utils.GsonUtils;
import qi.android.library.utils.L;

public class AfterSalesApplyPresenter extends AfterSalesApplyPresenterBase {

    /**
     * Upload type of after-sales photos ("0" avatar, "1" ID card, "2" feedback, "3" evaluation).
     */
    private static final String IMAGE_TYPE = "4";

    private List<String> imageUrls = new ArrayList<>();

    @Override
    public void onSuccess(String response, String requestCode) {
        switch (requestCode) {

            case "order/order-sellbackApply":
                AfterSalesApplyDetailResponse detail = GsonUtils.fromJson(response, AfterSalesApplyDetailResponse.class);
                view.showApplyDetail(detail);
                break;

            case "order/order-sellbackSave":
                view.onApplySuccess();
                break;

            default:
        }
    }

    @Override
    void loadApplyDetail(int orderId) {
        AfterSalesApplyDetailRequest request = new AfterSalesApplyDetailRequest();
        request.setMemberId(Info.getMemberId());
        request.setOrderId(orderId);
        sendPost(request, "order/order-sellbackApply", true);
    }

    @Override
    void submitApply(AfterSalesApplySaveRequest request, List<String> photos) {
        request.setMemberId(Info.getMemberId());
        imageUrls.clear();
        uploadNext(request, photos, 0);
    }

    /**
     * Sends once every photo has its url; the urls are joined with ";", as the history splits them.
     */
    private void uploadNext(final AfterSalesApplySaveRequest request, final List<String> photos, final int index) {
        if (index >= photos.size()) {
            StringBuilder image = new StringBuilder();
            for (String url : imageUrls) {
                if (image.length() > 0) image.append(";");
                image.append(url);
            }
            request.setImage(image.toString());
            sendPost(request, "order/order-sellbackSave", true);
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

}
