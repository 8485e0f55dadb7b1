package com.lorbenia.mqds.ui.window.feedback;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.FeedbackActivityBinding;
import com.lorbenia.mqds.ui.adapter.CommonBindings;
import com.lorbenia.mqds.ui.adapter.PhotoPickerDialog;
import com.lorbenia.mqds.ui.base.BaseMVPActivity;

import java.util.List;

import qi.android.library.utils.image.ImagePicker;

/**
 * Feedback form: text, a contact phone and one optional image, uploaded as soon as it is picked.
 */
public class FeedbackActivity extends BaseMVPActivity<FeedbackActivityBinding, FeedbackPresenter>
        implements FeedbackContract.FeedbackView, ImagePicker.PickCallback {

    private ImagePicker imagePicker;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("意见反馈");
        binding.setActivity(this);
        showContentNum(0);
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showContentNum(s.length());
            }
        });
    }

    private void showContentNum(int length) {
        binding.tvContentNum.setText(String.format(getString(R.string.feedback_content_num), length));
    }

    /**
     * Submits the feedback.
     */
    public void submitFeedback() {
        String content = binding.etContent.getText().toString().trim();
        String phone = binding.etPhone.getText().toString().trim();
        presenter.submit(content, phone);
    }

    public void openImagePicker() {
        if (imagePicker == null) {
            imagePicker = new ImagePicker(this);
        }
        new PhotoPickerDialog(this, presenter.imageType).showOptions();
    }

    @Override
    public void onPermissionsGranted(int code, @NonNull List<String> permissions) {
        if (permissions.contains("android.permission.CAMERA")) {
            imagePicker.takePhoto(this, code);
        } else {
            imagePicker.pickImage(this, code);
        }
    }

    @Override
    public void onImagePicked(String imagePath, int requestCode) {
        if (requestCode == presenter.imageType) {
            CommonBindings.loadImage(binding.feedbackImage, imagePath);
            presenter.uploadImage(imagePath);
        }
    }

    @Override
    public void onPickFailed() {
        // ignored
    }

    @Override
    public void clearImage() {
        binding.feedbackImage.setImageResource(R.drawable.ic_add_image);
    }

    @Override
    public void onFeedbackSuccess() {
        showToast("提交成功，感谢您的反馈！");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, intent);
        }
    }
}
