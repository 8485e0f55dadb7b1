/*
 * Defines how the after-sales history screen and its presenter work together: the presenter loads
 * one page at a time, and the view receives each page with a flag telling whether it starts a
 * fresh list or extends the current one.
 */
package com.lorbenia.mqds.ui.window.order.sales.history;

import com.lorbenia.mqds.http.message.order.sales.AfterSalesHistoryModel;
import com.lorbenia.mqds.ui.base.BasePresenter;
import com.lorbenia.mqds.ui.base.MvpView;

import java.util.List;

public interface AfterSalesHistoryContract {

    interface AfterSalesHistoryView extends MvpView {

        void onHistoryLoaded(List<AfterSalesHistoryModel> historyList, boolean isRefresh);

    }

    abstract class AfterSalesHistoryPresenterBase extends BasePresenter<AfterSalesHistoryView> {

        abstract void loadHistory(boolean showProgress);

    }

}
