package com.lorbenia.mqds.ui.window.address.edit;

import com.lorbenia.mqds.http.message.address.AddressModel;
import com.lorbenia.mqds.ui.base.BasePresenter;
import com.lorbenia.mqds.ui.base.MvpView;

/**
 * MVP contract for adding or editing one address.
 */
public interface AddressEditContract {

    interface AddressEditView extends MvpView {

        void onSaveSuccess();
    }

    abstract class AddressEditPresenter extends BasePresenter<AddressEditView> {

        /**
         * An address without an id (0) is added, one with an id is updated.
         */
        abstract void saveAddress(AddressModel address);
    }
}
