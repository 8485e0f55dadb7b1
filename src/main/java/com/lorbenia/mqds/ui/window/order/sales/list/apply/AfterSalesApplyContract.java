package com.lorbenia.mqds.ui.window.order.sales.list.apply;

import com.lorbenia.mqds.http.message.order.sales.AfterSalesApplyDetailResponse;
import com.lorbenia.mqds.http.message.order.sales.AfterSalesApplySaveRequest;
import com.lorbenia.mqds.ui.base.BasePresenter;
import com.lorbenia.mqds.ui.base.MvpView;

import java.util.List;

public interface AfterSalesApplyContract {

    interface AfterSalesApplyView extends MvpView {

        void showApplyDetail(AfterSalesApplyDetailResponse detail);

        void onApplySuccess();

    }

    abstract class AfterSalesApplyPresenterBase extends BasePresenter<AfterSalesApplyView> {

        abstract void loadApplyDetail(int orderId);

        /**
         * Uploads the photos one by one, then sends the application with their urls.
         */
        abstract void submitApply(AfterSalesApplySaveRequest request, List<String> photos);

    }

}
