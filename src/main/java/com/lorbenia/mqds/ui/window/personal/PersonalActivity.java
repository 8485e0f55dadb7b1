/*
 * Edits the signed-in user's profile. On start the presenter loads the profile, and this screen
 * fills the form, avatar, sex label and birthday. Avatar, sex and birthday are picked in dialogs;
 * a picked avatar is uploaded at once, while sex and birthday wait in fields. The save menu item
 * merges the set values into the user from Info.getUser and asks the presenter to post it.
 */
package com.lorbenia.mqds.ui.window.personal;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.DatePicker;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ActivityPersonalBinding;
import com.lorbenia.mqds.ui.adapter.CommonBindings;
import com.lorbenia.mqds.ui.adapter.PhotoPickerDialog;
import com.lorbenia.mqds.ui.base.BaseMVPActivity;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import qi.android.library.app.info.Info;
import qi.android.library.app.info.UserInfo;
import qi.android.library.utils.image.ImagePicker;

public class PersonalActivity extends
        BaseMVPActivity<ActivityPersonalBinding, PersonalPresenter>
        implements PersonalContract.PersonalView, ImagePicker.PickCallback {

    private DatePickerDialog datePickerDialog;
    private ImagePicker imagePicker;
    /**
     * Birthday in epoch milliseconds, set from the loaded profile or the date dialog; 0 means
     * none, and save then skips it.
     */
    private long birthdayMillis;
    // -1 表示未选择性别
    private int sex = -1;

    /**
     * Only values that are set reach the user from Info.getUser: blank text, sex -1 and
     * birthdayMillis 0 leave those fields as they were.
     */
    private void save() {
        UserInfo user = Info.getUser();
        String uname = binding.etUsername.getText().toString().trim();
        if (uname.length() > 0) {
            user.setUname(uname);
        }
        String nickname = binding.etNickname.getText().toString().trim();
        if (nickname.length() > 0) {
            user.setNickname(nickname);
        }
        if (sex >= 0) {
            user.setSex(sex);
        }
        if (birthdayMillis > 0) {
            // Sent as a millisecond string, the same form showUserInfo parses back.
            user.setBirthday(String.valueOf(birthdayMillis));
        }
        presenter.updateUserInfo(user);
    }

    @Override
    public void onPermissionsGranted(int code, @NonNull List<String> permissions) {
        // A grant that includes CAMERA takes a photo and any other grant picks an image; code is
        // passed through as the request code that onImagePicked checks.
        if (permissions.contains("android.permission.CAMERA")) {
            imagePicker.takePhoto(this, code);
        } else {
            imagePicker.pickImage(this, code);
        }
    }

    @Override
    public void onPickFailed() {
        // ignored
    }

    @Override
    public void onImagePicked(String imagePath, int requestCode) {
        // Only results for presenter.imageType are handled; the preview is drawn before the upload
        // finishes, and showAvatar redraws it if the upload fails.
        if (requestCode == presenter.imageType) {
            CommonBindings.loadRoundImage(binding.ivAvatar, imagePath);
            presenter.uploadAvatar(imagePath, requestCode);
        }
    }

    @Override
    public void showUserInfo(UserInfo info) {
        binding.setUserInfo(info);
        // Sex is a nullable Integer: 0 shows female, 1 shows male, and null or any other value
        // leaves the label unchanged.
        if (info.getSex() != null) {
            if (info.getSex() == 0) {
                binding.tvLogout.setText(R.string.sex_female);
            } else if (info.getSex() == 1) {
                binding.tvLogout.setText(R.string.sex_male);
            }
        }

        if (!TextUtils.isEmpty(info.getBirthday())) {
            // Parsed through Double, so "946656000000.0" or "9.46656e11" still gives whole
            // milliseconds; a non-numeric string throws NumberFormatException.
            birthdayMillis = Double.valueOf(info.getBirthday()).longValue();

            if (birthdayMillis > 0) {
                binding.tvSave.setText(CommonBindings
                        .formatDate(birthdayMillis));
            }
        }
    }

    @Override
    public void showAvatar(int requestCode) {
        // Redraws the avatar from the face held by Info.getUser in place of the local preview.
        if (requestCode == presenter.imageType) {
            CommonBindings.loadRoundImage(binding.ivAvatar,
                    Info.getUser().getFace());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("个人信息");
        binding.setActivity(this);
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.loadUserInfo();
    }

    public void pickAvatar() {
        // Created on first use; onActivityResult forwards results only once it exists.
        if (imagePicker == null) {
            imagePicker = new ImagePicker(this);
        }
        // Passes presenter.imageType as the request code that onImagePicked and showAvatar compare
        // against.
        new PhotoPickerDialog(
                this, presenter.imageType).showOptions();
    }

    public void pickSex() {
        // The item index is stored as sex, so index 0 is female and 1 is male, matching
        // showUserInfo.
        String[] items = {getString(R.string.sex_female),
                getString(R.string.sex_male)};
        new AlertDialog.Builder(this)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sex = which;
                        binding.tvLogout.setText(which == 0 ? R.string.sex_female : R.string.sex_male);
                    }
                })
                .show();
    }

    public void pickBirthday() {
        Calendar calendar = Calendar.getInstance();
        if (birthdayMillis > 0) {
            calendar.setTimeInMillis(birthdayMillis);
        }
        // Created once; later calls only move the date, so the buttons and the date limit are set
        // a single time.
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(
                    getContext(),
                    R.style.Theme_Date_Dialog,
                    null,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));

            // No OnDateSetListener is passed; both buttons use this listener, which reads the
            // picker itself.
            BirthdayClickListener listener = new BirthdayClickListener();
            datePickerDialog.setButton(
                    DatePickerDialog.BUTTON_POSITIVE,
                    getString(R.string.sure),
                    listener);
            datePickerDialog.setButton(
                    DatePickerDialog.BUTTON_NEGATIVE,
                    getString(R.string.cancel),
                    listener);

            // Dates after now cannot be picked.
            datePickerDialog.getDatePicker()
                    .setMaxDate(System.currentTimeMillis());
        } else {
            datePickerDialog.updateDate(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
        }
        datePickerDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, intent);
        }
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
        }
        // Save does not consume the event; the super call still runs for every item.
        return super.onOptionsItemSelected(item);
    }

    private class BirthdayClickListener
            implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // The negative button only dismisses; any other button stores the picked date.
            if (DialogInterface.BUTTON_NEGATIVE != which) {
                DatePicker datePicker = datePickerDialog.getDatePicker();

                // DatePicker months start at 0, so March is 2 and becomes "03" after adding 1 and
                // padding.
                int month = datePicker.getMonth() + 1;
                String monthStr;
                if (month < 10) {
                    monthStr = "0" + month;
                } else {
                    monthStr = String.valueOf(month);
                }

                int day = datePicker.getDayOfMonth();
                String dayStr;
                if (day < 10) {
                    dayStr = "0" + day;
                } else {
                    dayStr = String.valueOf(day);
                }

                // Gives yyyy-MM-dd, e.g. 1990-03-07, which is shown and then parsed back for
                // birthdayMillis.
                String dateStr = datePicker.getYear()
                        + "-" + monthStr + "-" + dayStr;
                binding.tvSave.setText(dateStr);

                SimpleDateFormat sdf = new SimpleDateFormat(
                        "yyyy-MM-dd", Locale.CHINA);
                ParsePosition position = new ParsePosition(0);
                // SimpleDateFormat uses the default time zone, so birthdayMillis is local midnight
                // of the picked day.
                Date date = sdf.parse(dateStr, position);
                birthdayMillis = date.getTime();
            }
        }
    }
}
