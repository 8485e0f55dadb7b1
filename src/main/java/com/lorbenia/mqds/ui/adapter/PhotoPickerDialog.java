/*
 * Shows a list dialog offering camera capture and, unless cameraOnly is set, picking from the
 * gallery. The chosen item decides which permissions are needed. If the permissions are already
 * held, it calls the activity's onPermissionsGranted directly; otherwise EasyPermissions asks the
 * user and the activity's permission callbacks receive the result. Both paths use the same request
 * code, so the permission list is all that tells the camera case from the gallery case.
 */
package com.lorbenia.mqds.ui.adapter;

import android.content.DialogInterface;
import android.os.Build;
import android.support.v7.app.AlertDialog;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.ui.base.BaseDataBindingActivity;

import java.util.Arrays;

import pub.devrel.easypermissions.EasyPermissions;

public class PhotoPickerDialog {
    private BaseDataBindingActivity activity;
    /**
     * When true, the dialog lists only the camera item, so which is always 0 and the gallery
     * branch is never reached.
     */
    private boolean cameraOnly;
    private int requestCode;

    public PhotoPickerDialog(BaseDataBindingActivity activity, int requestCode) {
        this(activity, requestCode, false);
    }

    public PhotoPickerDialog(BaseDataBindingActivity activity, int requestCode, boolean cameraOnly) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.cameraOnly = cameraOnly;
    }

    public void showOptions() {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index 0 is always the camera item, because the options below list it first.
                if (which == 0) {
                    String[] perms;
                    // Below KitKat, the read-storage permission is left out of the requested and
                    // reported set.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        perms = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
                    } else {
                        perms = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
                    }
                    // When the checked permissions are already granted, no system prompt appears
                    // and the callback runs at once with perms as the granted list.
                    if (EasyPermissions.hasPermissions(activity, new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})) {
                        activity.onPermissionsGranted(requestCode, Arrays.asList(perms));
                    } else {
                        // The string is the rationale EasyPermissions may show before the system
                        // prompt; the answer reaches the activity under requestCode.
                        EasyPermissions.requestPermissions(activity, "调用摄像头拍照，请授予权限", requestCode, perms);
                    }
                } else {
                    // The gallery path asks only for storage access, with no camera permission.
                    String[] perms;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        perms = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
                    } else {
                        perms = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
                    }
                    if (EasyPermissions.hasPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})) {
                        activity.onPermissionsGranted(requestCode, Arrays.asList(perms));
                    } else {
                        EasyPermissions.requestPermissions(activity, "访问相册，请授予权限", requestCode, perms);
                    }
                }
            }
        };
        String[] options = cameraOnly ? new String[]{"拍照"} : new String[]{"拍照", "从相册选取"};
        // setItems makes a tap on an item run the listener and dismiss the dialog, with
        // R.style.Dialog as its theme.
        new AlertDialog.Builder(activity, R.style.Dialog)
            .setItems(options, listener)
            .show();
    }
}
