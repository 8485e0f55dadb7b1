package com.lorbenia.mqds.ui.window.order.sales.list.apply;

import com.lorbenia.mqds.http.message.order.sales.AfterSalesApplyDetailRequest;
import com.lorbenia.mqds.http.message.order.sales.AfterSalesApplyDetailResponse;
import com.lorbenia.mqds.http.message.order.sales.AfterSalesApplySaveRequest;
import com.lorbenia.mqds.ui.window.order.sales.list.apply.AfterSalesApplyContract.AfterSalesApplyPresenterBase;

import java.util.List;

import qi.android.library.app.info.Info;
import qi.android.library.utils.GsonUtils;

public class AfterSalesApplyPresenter extends AfterSalesApplyPresenterBase {

    /**
     * Upload type of after-sales photos ("0" avatar, "1" ID card, "2" feedback, "3" evaluation).
     */
    private static final String IMAGE_TYPE = "4";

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
        // the photo urls go joined with ";", as the history splits them
        uploadImages(photos, IMAGE_TYPE, ";", new ImagesUploaded() {
            @Override
            public void onUploaded(String urls) {
                request.setImage(urls);
                sendPost(request, "order/order-sellbackSave", true);
            }
        });
    }


}
