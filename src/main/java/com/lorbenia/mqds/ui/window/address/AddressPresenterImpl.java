package com.lorbenia.mqds.ui.window.address;

import com.google.gson.reflect.TypeToken;
import com.lorbenia.mqds.http.message.address.AddressModel;
import com.lorbenia.mqds.http.message.address.AddressRequest;

import java.util.List;

import qi.android.library.app.info.Info;
import qi.android.library.utils.GsonUtils;

/**
 * Every answer arrives in onSuccess keyed by the path given to sendPost.
 */
public class AddressPresenterImpl extends AddressContract.AddressPresenter {

    @Override
    void loadAddressList(boolean showDialog) {
        AddressRequest request = new AddressRequest();
        request.setMemberId(Info.getMemberId());
        sendPost(request, "address/address-list", showDialog);
    }

    @Override
    void deleteAddress(int addrId) {
        AddressRequest request = new AddressRequest();
        request.setMemberId(Info.getMemberId());
        request.setAddrId(addrId);
        sendPost(request, "address/address-delete", true);
    }

    @Override
    void setDefaultAddress(int addrId) {
        AddressRequest request = new AddressRequest();
        request.setMemberId(Info.getMemberId());
        request.setAddrId(addrId);
        sendPost(request, "address/address-setDefault", true);
    }

    @Override
    public void onSuccess(String json, String path) {
        switch (path) {
            case "address/address-list":
                List<AddressModel> addressList = GsonUtils.fromJson(json, new TypeToken<List<AddressModel>>() {
                }.getType());
                view.showAddressList(addressList);
                break;
            case "address/address-delete":
                view.onDeleteSuccess();
                break;
            case "address/address-setDefault":
                view.onSetDefaultSuccess();
                break;
        }
    }
}
