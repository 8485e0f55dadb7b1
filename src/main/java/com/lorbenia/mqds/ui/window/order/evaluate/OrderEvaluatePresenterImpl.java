package com.lorbenia.mqds.ui.window.order.evaluate;

import com.lorbenia.mqds.http.message.order.evaluate.EvaluateAddRequest;

import java.util.List;

import qi.android.library.app.info.Info;

/**
 * 商品评价
 */
public class OrderEvaluatePresenterImpl extends OrderEvaluateContract.OrderEvaluatePresenter {

    /**
     * Upload type of evaluation photos ("0" avatar, "1" ID card, "2" feedback).
     */
    private static final String IMAGE_TYPE = "3";

    @Override
    void submitEvaluate(EvaluateAddRequest request, List<String> photos) {
        request.setMemberId(Info.getMemberId());
        // the photo urls go joined with commas
        uploadImages(photos, IMAGE_TYPE, ",", new ImagesUploaded() {
            @Override
            public void onUploaded(String urls) {
                request.setImg(urls);
                sendPost(request, "order/order-evaluate", true);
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
