/*
 * Loads and saves the profile through two POST endpoints and uploads avatars through uploadFile. A
 * loaded profile is copied field by field into the user from Info.getUser and passed to the view.
 * An upload sets a flag that blocks saving until it finishes, then stores the returned URL. A save
 * attaches that URL before posting and keeps the posted object to replace the stored user once the
 * server confirms.
 */
package com.lorbenia.mqds.ui.window.personal;

import com.lorbenia.mqds.http.message.common.FileUploadResponse;
import com.lorbenia.mqds.http.message.personal.PersonalInfoRequest;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import qi.android.library.app.info.Info;
import qi.android.library.app.info.UserInfo;
import qi.android.library.network.callback.BeanCallback;
import qi.android.library.utils.GsonUtils;
import qi.android.library.utils.L;

public class PersonalPresenter
        extends PersonalContract.PersonalBasePresenter {

    /**
     * Held from updateUserInfo until the personal-updateInfor reply, then set on Info as the
     * current user.
     */
    private UserInfo pendingUserInfo;
    /**
     * Stays set after an upload, so every later save sends this URL.
     */
    private String avatarUrl;
    private boolean uploading;

    /**
     * Request code shared with PersonalActivity to tell avatar results apart.
     */
    final int imageType = 1;

    @Override
    public void onSuccess(String data, String apiUrl) {
        switch (apiUrl) {
            case "personal/personal-Information":
                UserInfo userInfo = GsonUtils.fromJson(
                        data, UserInfo.class);

                // Only these seven fields are copied; other fields of the stored user keep their
                // values.
                UserInfo currentUser = Info.getUser();
                currentUser.setBirthday(userInfo.getBirthday());
                currentUser.setUname(userInfo.getUname());
                currentUser.setSex(userInfo.getSex());
                currentUser.setFace(userInfo.getFace());
                currentUser.setNickname(userInfo.getNickname());
                currentUser.setReferralCode(userInfo.getReferralCode());
                currentUser.setFavoriteCount(userInfo.getFavoriteCount());

                view.showUserInfo(userInfo);
                break;
            case "personal/personal-updateInfor":
                Info.setUser(pendingUserInfo);
                showToast("个人信息修改成功！");
                // Listeners for this EventBus string can refresh, and the view then closes through
                // goBack.
                EventBus.getDefault().post("UPDATE_USER_INFO");
                view.goBack();
                break;
            default:
                break;
        }
    }

    @Override
    void uploadAvatar(String imagePath, final int imageType) {
        BeanCallback callback = new BeanCallback() {
            @Override
            public void onStart() {
                uploading = true;
                if (view != null) {
                    view.showLoading();
                }
            }

            @Override
            public void onProgress(float progress) {
                // ignored
            }

            @Override
            public void onResponse(Object tag, Object result) {
                uploading = false;
                try {
                    // The result is turned back into JSON and parsed as FileUploadResponse; any
                    // exception here goes to onError, which restores the avatar and shows a toast.
                    FileUploadResponse response =
                            GsonUtils.fromJson(GsonUtils.toJson(result, Map.class), FileUploadResponse.class);
                    avatarUrl = response.getUrl();
                    view.hideLoading();
                } catch (Exception error) {
                    this.onError(tag, error);
                }
            }

            @Override
            public void onError(Object tag, Throwable error) {
                uploading = false;
                if (view != null) {
                    view.showAvatar(imageType);
                    view.showToast("头像上传错误，请重试！");
                    view.hideLoading();
                }
                L.error(error);
            }
        };
        uploadFile("uploadimage", imagePath, "0", callback);
    }

    public void updateUserInfo(UserInfo userInfo) {
        // While an upload runs, save is refused with a toast and must be pressed again later.
        if (uploading) {
            showToast("头像正在上传请稍后！");
        } else {
            // A null or empty URL keeps the face already on userInfo.
            if (avatarUrl != null && avatarUrl.length() > 0) {
                userInfo.setFace(avatarUrl);
            }
            pendingUserInfo = userInfo;
            sendPost(userInfo, "personal/personal-updateInfor", true);
        }
    }

    @Override
    void loadUserInfo() {
        PersonalInfoRequest request = new PersonalInfoRequest();
        request.setMemberId(String.valueOf(Info.getMemberId()));
        sendPost(request, "personal/personal-Information", true);
    }
}
