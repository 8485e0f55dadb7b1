package com.lorbenia.mqds.ui.window.order.sales.list;

import com.lorbenia.mqds.http.message.order.history.OrderHistoryModel;
import com.lorbenia.mqds.ui.base.BasePresenter;
import com.lorbenia.mqds.ui.base.MvpView;

import java.util.List;

public interface AfterSalesListContract {

    interface AfterSalesListView extends MvpView {

        void onOrdersLoaded(List<OrderHistoryModel> orders, boolean isRefresh);

    }

    abstract class AfterSalesListPresenterBase extends BasePresenter<AfterSalesListView> {

        /**
         * The page comes from the presenter's request object.
         */
        abstract void loadOrders(boolean showProgress);

    }

}
