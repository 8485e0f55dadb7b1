/*
 * An editable three-column photo grid whose list holds picked image paths followed by one add
 * placeholder while there is room under maxCount. Tapping a cell opens a PhotoPickerDialog for
 * that position, and tapping a cell's flag removes that photo. The host Activity must call
 * setActivity and forward its activity and permission results to onActivityResult and
 * onPermissionResult, which pass them to the ImagePicker. That picker returns through
 * onImagePicked, which writes the path into the slot given by tag and appends a new placeholder if
 * the placeholder was just filled. getImgData returns the photos without the placeholder.
 */
package com.lorbenia.mqds.ui.widget.ninephoto;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ItemNinePhotoBinding;
import com.lorbenia.mqds.ui.adapter.CommonBindings;
import com.lorbenia.mqds.ui.adapter.PhotoPickerDialog;
import com.lorbenia.mqds.ui.base.BaseDataBindingActivity;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerItemViewHolder;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import qi.android.library.utils.image.ImagePicker;

public class SortableNinePhotoLayout extends RecyclerView implements BaseQuickAdapter.OnItemChildClickListener, ImagePicker.PickCallback {
    /** 添加图片占位条目 **/
    private static final String DEFAULT_ITEM_IMG_ADD = "DEFAULT_ITEM_IMG_ADD";

    /**
     * Holds photos in order, followed by at most one placeholder at the end. Every change to it is
     * followed by a matching notify call on the adapter.
     */
    private List<String> imgData = new ArrayList<>();
    private int maxCount = 3;
    private SortablePhotoAdapter adapter;
    private ImagePicker photoPicker;
    private Activity activity;

    public SortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public SortableNinePhotoLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SortableNinePhotoLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initViews();
    }

    private void applyAttribute(int attr, TypedArray a) {
        if (attr == R.styleable.SortableNinePhotoLayout_snpl_maxCount) {
            maxCount = a.getInteger(attr, maxCount);
        }
    }

    /**
     * 读取自定义属性
     *
     * @param context
     * @param attrs
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SortableNinePhotoLayout);
        int count = a.getIndexCount();
        for (int i = 0; i < count; i++) {
            applyAttribute(a.getIndex(i), a);
        }
        a.recycle();
    }

    private void initViews() {
        // The list starts with only the add placeholder.
        imgData.add(DEFAULT_ITEM_IMG_ADD);
        setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new SortablePhotoAdapter(imgData);
        adapter.setOnItemChildClickListener(this);
        setAdapter(adapter);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (photoPicker != null) {
            photoPicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * If CAMERA is among the permissions, the camera is used, and otherwise the gallery.
     * requestCode is passed on unchanged in both cases.
     */
    public void onPermissionResult(int requestCode, @NonNull List<String> perms) {
        if (photoPicker != null) {
            if (perms.contains(Manifest.permission.CAMERA)) {
                photoPicker.takePhoto(this, requestCode);
            } else {
                photoPicker.pickImage(this, requestCode);
            }
        }
    }

    @Override
    public void onImagePicked(String path, int tag) {
        // tag is used as the index of the slot being filled.
        if (imgData.size() + 1 >= tag) {
            String lastItem = imgData.get(tag);
            imgData.set(tag, path);
            adapter.notifyItemChanged(tag);
            // A new placeholder is appended only when the placeholder itself was filled and there
            // is room. For example, with maxCount 3, filling index 1 of [A, +] gives [A, B, +],
            // and filling index 2 then gives [A, B, C] with no placeholder.
            if (DEFAULT_ITEM_IMG_ADD.equals(lastItem) && imgData.size() < maxCount) {
                imgData.add(lastItem);
                adapter.notifyItemInserted(imgData.size() - 1);
            }
        }
    }

    @Override
    public void onPickFailed() {

    }

    public List<String> getImgData() {
        List<String> result = new ArrayList<>();
        result.addAll(imgData);
        int size = result.size();
        // The placeholder can only be last, so a full grid is returned as it is and any other grid
        // loses just its final entry.
        if (size > 0 && DEFAULT_ITEM_IMG_ADD.equals(result.get(size - 1))) {
            result.remove(DEFAULT_ITEM_IMG_ADD);
        }
        return result;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.iv_item_nine_photo_photo) {
            // A tap does nothing until setActivity is called, and also when the Activity is not a
            // BaseDataBindingActivity.
            if (activity != null) {
                if (activity instanceof BaseDataBindingActivity) {
                    PhotoPickerDialog photoPickerDialog = new PhotoPickerDialog((BaseDataBindingActivity) activity, position);
                    photoPickerDialog.showOptions();
                }
            }
        } else if (id == R.id.iv_item_nine_photo_flag) {
            // A full grid has no add placeholder: deleting a photo brings it back at the end.
            boolean addPlaceholder = imgData.size() == maxCount && !DEFAULT_ITEM_IMG_ADD.equals(imgData.get(maxCount - 1));
            // For example, with maxCount 3, deleting index 1 from [A, B, C] first makes [A, B, C,
            // +] and then [A, C, +], with a removal notified at 1 and an insertion at 2.
            if (addPlaceholder) {
                imgData.add(DEFAULT_ITEM_IMG_ADD);
            }
            imgData.remove(position);
            this.adapter.notifyItemRemoved(position);
            if (addPlaceholder) {
                this.adapter.notifyItemInserted(imgData.size() - 1);
            }
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
        // Each call creates a new ImagePicker, and until the first call both result methods do
        // nothing.
        photoPicker = new ImagePicker(activity);
    }

    private class SortablePhotoAdapter extends BaseCustomerQuickAdapter<String> {

        private SortablePhotoAdapter(@Nullable List<String> data) {
            super(R.layout.item_nine_photo, data);
        }

        protected void bindItem(BaseCustomerItemViewHolder helper, String item) {
            helper.addOnClickListener(R.id.iv_item_nine_photo_photo);
            helper.addOnClickListener(R.id.iv_item_nine_photo_flag);
            ItemNinePhotoBinding binding = (ItemNinePhotoBinding) helper.getBinding();
            // The placeholder hides the delete flag, so it cannot be removed, shows the upload
            // text and clears the image.
            if (DEFAULT_ITEM_IMG_ADD.equals(item)) {
                binding.flagImage.setVisibility(View.GONE);
                binding.updateText.setVisibility(View.VISIBLE);
                binding.photoImage.setImageResource(0);
            } else {
                binding.flagImage.setVisibility(View.VISIBLE);
                binding.updateText.setVisibility(View.GONE);
                CommonBindings.loadImage(binding.photoImage, item);
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Both convert overloads go to bindItem, and this one casts, so every holder must be a
            // BaseCustomerItemViewHolder.
            bindItem((BaseCustomerItemViewHolder) helper, item);
        }

        @Override
        protected void convert(BaseCustomerItemViewHolder helper, String item) {
            bindItem(helper, item);
        }
    }
}
