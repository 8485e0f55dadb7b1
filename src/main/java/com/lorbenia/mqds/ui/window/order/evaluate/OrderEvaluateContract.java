package com.lorbenia.mqds.ui.window.order.evaluate;

import com.lorbenia.mqds.http.message.order.evaluate.EvaluateAddRequest;
import com.lorbenia.mqds.ui.base.BasePresenter;
import com.lorbenia.mqds.ui.base.MvpView;

import java.util.List;

/**
 * 商品评价
 */
public interface OrderEvaluateContract {

    interface OrderEvaluateView extends MvpView {

        void onEvaluateSuccess();
    }

    abstract class OrderEvaluatePresenter extends BasePresenter<OrderEvaluateView> {

        /**
         * Uploads the photos one by one, then saves the evaluation with their urls.
         */
        abstract void submitEvaluate(EvaluateAddRequest request, List<String> photos);
    }
}
