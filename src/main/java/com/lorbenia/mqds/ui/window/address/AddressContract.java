package com.lorbenia.mqds.ui.window.address;

import com.lorbenia.mqds.http.message.address.AddressModel;
import com.lorbenia.mqds.ui.base.BasePresenter;
import com.lorbenia.mqds.ui.base.MvpView;

import java.util.List;

/**
 * MVP contract for the address list: load, delete and set the default address.
 */
public interface AddressContract {

    interface AddressView extends MvpView {

        void showAddressList(List<AddressModel> addressList);

        void onDeleteSuccess();

        void onSetDefaultSuccess();
    }

    abstract class AddressPresenter extends BasePresenter<AddressView> {

        abstract void loadAddressList(boolean showDialog);

        abstract void deleteAddress(int addrId);

        abstract void setDefaultAddress(int addrId);
    }
}
