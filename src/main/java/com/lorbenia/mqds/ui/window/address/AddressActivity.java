package com.lorbenia.mqds.ui.window.address;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ActivityAddressBinding;
import com.lorbenia.mqds.http.message.address.AddressModel;
import com.lorbenia.mqds.ui.base.BaseMVPActivity;
import com.lorbenia.mqds.ui.window.address.edit.AddressEditActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址: lists the member's addresses. Add and edit open AddressEditActivity for a result; the
 * list reloads when it saved.
 */
public class AddressActivity extends BaseMVPActivity<ActivityAddressBinding, AddressPresenterImpl> implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, AddressContract.AddressView {

    private static final int REQUEST_EDIT = 1;

    private List<AddressModel> addresses = new ArrayList<>();

    private AddressItemAdapter adapter;

    private View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("收货地址");
        binding.setActivity(this);
        binding.swipeLayout.setOnRefreshListener(this);
        adapter = new AddressItemAdapter(addresses);
        adapter.setOnItemChildClickListener(this);
        binding.addressList.setAdapter(adapter);
        binding.addressList.setLayoutManager(new LinearLayoutManager(this));

        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) binding.addressList.getParent(), false);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.swipeLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    protected void initData() {
        presenter.loadAddressList(true);
    }

    /**
     * 新增地址 (the add button).
     */
    public void addAddress() {
        launchActivityForResult(AddressEditActivity.class, REQUEST_EDIT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            binding.swipeLayout.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    public void showAddressList(List<AddressModel> addressList) {
        binding.swipeLayout.setRefreshing(false);
        // An empty answer clears the old rows as well.
        adapter.setNewData(addressList == null ? new ArrayList<AddressModel>() : addressList);
        if (addressList == null || addressList.size() <= 0) {
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void onDeleteSuccess() {
        showToast("删除成功！");
        onRefresh();
    }

    @Override
    public void onSetDefaultSuccess() {
        onRefresh();
    }

    private void showDeleteDialog(final int addrId) {
        new AlertDialog.Builder(this, R.style.Dialog)
                .setMessage("是否删除该地址?")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.deleteAddress(addrId);
                    }
                })
                .show();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AddressModel address = (AddressModel) adapter.getItem(position);
        if (address == null) return;
        switch (view.getId()) {
            case R.id.cb_default:
                // The box shows the stored state until the server answers and the list reloads.
                ((CheckBox) view).setChecked(address.getDefAddr() == 1);
                if (address.getDefAddr() != 1) {
                    presenter.setDefaultAddress(address.getAddrId());
                }
                break;
            case R.id.tv_item_delete:
                showDeleteDialog(address.getAddrId());
                break;
            case R.id.tv_item_edit:
                Bundle bundle = new Bundle();
                bundle.putParcelable("ADDRESS", address);
                launchActivityForResult(AddressEditActivity.class, bundle, REQUEST_EDIT);
                break;
        }
    }

    @Override
    public void onRefresh() {
        presenter.loadAddressList(false);
    }
}
