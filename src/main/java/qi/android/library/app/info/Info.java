/*
 * Keeps the current user in a static cache, loaded on first use from the preference string under
 * "user" through Gson and written back on every setUser call; the user counts as logged in when
 * the member id is above 0.
 */
package qi.android.library.app.info;

import com.google.gson.Gson;

import qi.android.library.utils.PreferenceUtils;

public class Info {
    private static final String USER = "user";

    private static UserInfo userInfo;

    /**
     * 会员id
     */
    public static int getMemberId() {
        return getUser().getMemberId();
    }

    /**
     * 用户信息
     */
    public static UserInfo getUser() {
        if (null == userInfo) {
            synchronized (Info.class) {
                userInfo = new Gson().fromJson(PreferenceUtils.getString(USER),
                        UserInfo.class);
                // When the stored value yields no object, an empty UserInfo with member id 0 is
                // cached, so the user counts as logged out.
                if (null == userInfo)
                    userInfo = new UserInfo();
            }
        }
        return userInfo;
    }

    /**
     * 是否已经登录
     */
    public static boolean isLogin() {
        return getUser().getMemberId() > 0;
    }

    /**
     * 修改用户信息
     */
    public static void setUser(UserInfo userInfo) {
        Info.userInfo = userInfo;
        PreferenceUtils.putString(USER, new Gson().toJson(userInfo));
    }
}
