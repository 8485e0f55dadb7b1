package com.lorbenia.mqds.ui.window.address.edit;

import com.lorbenia.mqds.http.message.address.AddressEditRequest;
import com.lorbenia.mqds.http.message.address.AddressModel;

import qi.android.library.app.info.Info;

public class AddressEditPresenterImpl extends AddressEditContract.AddressEditPresenter {

    @Override
    void saveAddress(AddressModel address) {
        AddressEditRequest request = new AddressEditRequest();
        request.setMemberId(Info.getMemberId());
        request.setName(address.getName());
        request.setMobile(address.getMobile());
        request.setProvince(address.getProvince());
        request.setCity(address.getCity());
        request.setRegion(address.getRegion());
        request.setAddr(address.getAddr());
        request.setDefAddr(address.getDefAddr());
        if (address.getAddrId() > 0) {
            request.setAddrId(address.getAddrId());
            sendPost(request, "address/address-update", true);
        } else {
            sendPost(request, "address/address-add", true);
        }
    }

    @Override
    public void onSuccess(String json, String path) {
        switch (path) {
            case "address/address-add":
            case "address/address-update":
                view.onSaveSuccess();
                break;
        }
    }
}
