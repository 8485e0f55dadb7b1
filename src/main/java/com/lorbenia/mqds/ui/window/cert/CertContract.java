/*
 * Pairs the verification screen's view callbacks with the presenter steps it drives: upload one
 * side's image, submit both, and reset.
 */
package com.lorbenia.mqds.ui.window.cert;

import com.lorbenia.mqds.ui.base.BasePresenter;
import com.lorbenia.mqds.ui.base.MvpView;

public interface CertContract {

    interface CertView extends MvpView {

        void clearImage(int type);

        /**
         * Called when both images have been submitted.
         */
        void onCertSuccess();
    }

    abstract class CertPresenterBase extends BasePresenter<CertView> {

        /**
         * The type is the side code, 1 for front and 2 for back, matching the request code used
         * when picking.
         */
        abstract void uploadImage(String filePath, int type);

        abstract void submit();

        abstract void reset();
    }
}
