/*
 * Runs the real-name verification screen, where the user supplies front and back ID images.
 * Tapping a side creates the ImagePicker if needed and opens a PhotoPickerDialog tagged with that
 * side's type, which doubles as the request code. The picked file comes back through
 * onActivityResult to onImagePicked, which previews it and passes it to the presenter for upload.
 * The presenter later calls clearImage on a failed upload and onCertSuccess after submission.
 */
package com.lorbenia.mqds.ui.window.cert;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ActivityCertBinding;
import com.lorbenia.mqds.ui.adapter.CommonBindings;
import com.lorbenia.mqds.ui.adapter.PhotoPickerDialog;
import com.lorbenia.mqds.ui.base.BaseMVPActivity;
import qi.android.library.utils.image.ImagePicker;

import java.util.List;

public class CertActivity extends BaseMVPActivity<ActivityCertBinding, CertPresenter>
        implements CertContract.CertView, ImagePicker.PickCallback {

    /**
     * Created on the first tap of either side and reused afterwards, so it stays null until a pick
     * has been requested.
     */
    private ImagePicker imagePicker;

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> permissions) {
        // A granted camera permission selects the camera; any other grant falls back to the
        // gallery, with the side code passed on as the request code.
        if (permissions.contains(Manifest.permission.CAMERA)) {
            imagePicker.takePhoto(this, requestCode);
        } else {
            imagePicker.pickImage(this, requestCode);
        }
    }

    @Override
    public void onImagePicked(String filePath, int requestCode) {
        // The request code is the side type, so 1 fills the first image view and 2 the second.
        if (requestCode == presenter.frontType) {
            CommonBindings.loadImage(binding.imageViewOne, filePath);
        } else if (requestCode == presenter.backType) {
            CommonBindings.loadImage(binding.imageViewTwo, filePath);
        }
        presenter.uploadImage(filePath, requestCode);
    }

    @Override
    public void clearImage(int type) {
        // Resource 0 removes the shown drawable; type codes other than the two sides change
        // nothing.
        if (type == presenter.frontType)
            binding.imageViewOne.setImageResource(0);
        else if (type == presenter.backType)
            binding.imageViewTwo.setImageResource(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cert;
    }

    @Override
    public void onPickFailed() {

    }

    @Override
    protected void initViews() {
        setToolbarTitle("实名认证");
        // Exposes this activity to the data-binding layout.
        binding.setActivity(this);
    }

    @Override
    protected void initData() {

    }

    public void pickFrontImage() {
        if (imagePicker == null)
            imagePicker = new ImagePicker(this);
        new PhotoPickerDialog(this, presenter.frontType, true).showOptions();
    }

    public void pickBackImage() {
        if (imagePicker == null)
            imagePicker = new ImagePicker(this);
        new PhotoPickerDialog(this, presenter.backType, true).showOptions();
    }

    public void onFinish() {
        presenter.submit();
    }

    /**
     * Clears both sides so the user can pick them again.
     */
    public void onReset() {
        // Dropping the stored URLs makes submit ask for both sides again.
        presenter.reset();
        clearImage(presenter.frontType);
        clearImage(presenter.backType);
        binding.tvCertSuccess.setVisibility(View.GONE);
    }

    @Override
    public void onCertSuccess() {
        showToast("提交成功！");
        binding.tvCertSuccess.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Guarded because no picker exists until a side has been tapped; the base class still sees
        // every result.
        if (imagePicker != null) imagePicker.onActivityResult(requestCode, resultCode, data);
    }
}
