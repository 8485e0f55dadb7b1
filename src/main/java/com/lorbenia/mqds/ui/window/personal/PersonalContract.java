/*
 * Contract for the profile screen: the presenter loads the profile and uploads avatars, and the
 * view shows a loaded UserInfo or restores the avatar. The int given to uploadAvatar comes back in
 * showAvatar, so the view can ignore codes it did not start.
 */
package com.lorbenia.mqds.ui.window.personal;

import com.lorbenia.mqds.ui.base.BasePresenter;
import com.lorbenia.mqds.ui.base.MvpView;

import qi.android.library.app.info.UserInfo;

public interface PersonalContract {

    interface PersonalView extends MvpView {
        /**
         * 显示个人信息
         *
         * @param userInfo 用户信息
         */
        void showUserInfo(UserInfo userInfo);

        /**
         * 显示当前头像
         *
         * @param imageType 请求码
         */
        void showAvatar(int imageType);
    }

    abstract class PersonalBasePresenter
            extends BasePresenter<PersonalView> {

        /**
         * 上传头像
         *
         * @param imagePath 头像路径
         * @param imageType 请求码
         */
        abstract void uploadAvatar(String imagePath, int imageType);

        /**
         * 获取个人信息
         */
        abstract void loadUserInfo();
    }
}
