/*
 * Fragment counterpart of BaseDataBindingActivity. onCreateView inflates the data-binding layout,
 * runs the set-up hooks in a fixed order and returns the binding's root. EasyPermissions results
 * are forwarded, and a settings dialog opens for permanently denied permissions.
 */
package com.lorbenia.mqds.ui.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbenia.mqds.R;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseDataBindingFragment<B extends ViewDataBinding> extends Fragment implements EasyPermissions.PermissionCallbacks {

    protected abstract int getLayoutId();

    protected void onViewBound() {

    }

    protected abstract void initView();

    protected abstract void initData();

    protected void initPresenter() {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Casts the host, so the fragment must sit in a BaseDataBindingActivity; the result is null
     * while the fragment is detached.
     */
    protected BaseDataBindingActivity getBaseActivity() {
        return (BaseDataBindingActivity) getActivity();
    }
    public B binding;
    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // onViewBound runs before context is assigned, so on first creation it must not read that
        // field. The presenter is then created before initView and initData so both can use it.
        onViewBound();
        context = getContext();
        initPresenter();
        initView();
        initData();
        return binding.getRoot();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setTitle(R.string.permissions_dialog_title).setRationale(R.string.permissions_dialog_value).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
