package com.lorbenia.mqds.ui.window.address.edit;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;

import com.google.gson.reflect.TypeToken;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ActivityAddressEditBinding;
import com.lorbenia.mqds.http.message.address.AddressModel;
import com.lorbenia.mqds.ui.base.BaseMVPActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import qi.android.library.utils.GsonUtils;
import qi.android.library.utils.L;

/**
 * 新增/编辑收货地址. The address to edit comes as the Parcelable extra ADDRESS; without it a new one
 * is added. A successful save finishes with RESULT_OK.
 */
public class AddressEditActivity extends BaseMVPActivity<ActivityAddressEditBinding, AddressEditPresenterImpl> implements
        AddressEditContract.AddressEditView {

    private AddressModel address;

    /**
     * Provinces, each with its cities and districts, read from assets/region.json on first use.
     */
    private List<RegionItem> regions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void initViews() {
        address = getIntent().getParcelableExtra("ADDRESS");
        setToolbarTitle(address == null ? "新增收货地址" : "编辑收货地址");
        if (address == null) {
            address = new AddressModel();
        }
        binding.setActivity(this);
        binding.setAddress(address);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 选择所在地区 (the region row): province, then city, then district.
     */
    public void selectRegion() {
        if (regions == null) {
            regions = GsonUtils.fromJson(readAsset("region.json"), new TypeToken<List<RegionItem>>() {
            }.getType());
        }
        if (regions != null && regions.size() > 0) {
            showRegionDialog(regions, new String[3], 0);
        }
    }

    /**
     * Shows one level; picking an entry that has children opens the next level, the last pick
     * applies all three names.
     */
    private void showRegionDialog(final List<RegionItem> items, final String[] picked, final int level) {
        String[] names = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            names[i] = items.get(i).getName();
        }
        String[] titles = {"选择省份", "选择城市", "选择区县"};
        new AlertDialog.Builder(this)
                .setTitle(titles[level])
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RegionItem item = items.get(which);
                        picked[level] = item.getName();
                        if (level < 2 && item.getChildren() != null && item.getChildren().size() > 0) {
                            showRegionDialog(item.getChildren(), picked, level + 1);
                        } else {
                            // Keep what was typed, then rebind with the new region.
                            readForm();
                            address.setProvince(picked[0]);
                            address.setCity(picked[1]);
                            address.setRegion(picked[2]);
                            binding.setAddress(address);
                        }
                    }
                })
                .show();
    }

    private String readAsset(String name) {
        try {
            InputStream in = getAssets().open(name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            L.error(e);
            return null;
        }
    }

    /**
     * Copies the typed fields and the default box into the address.
     */
    private void readForm() {
        address.setName(binding.nameEdit.getText().toString().trim());
        address.setMobile(binding.mobileEdit.getText().toString().trim());
        address.setAddr(binding.addrEdit.getText().toString().trim());
        address.setDefAddr(binding.defaultAddrCheckBox.isChecked() ? 1 : 0);
    }

    private void save() {
        readForm();
        if (address.getName().length() <= 0) {
            showToast("请输入收货人姓名！");
        } else if (address.getMobile().length() <= 0) {
            showToast("请输入手机号码！");
        } else if (address.getProvince() == null || address.getProvince().length() <= 0) {
            showToast("请选择所在地区！");
        } else if (address.getAddr().length() <= 0) {
            showToast("请输入详细地址！");
        } else {
            presenter.saveAddress(address);
        }
    }

    @Override
    public void onSaveSuccess() {
        showToast("保存成功！");
        setResult(RESULT_OK);
        finish();
    }
}
