/*
 * Binds the account screen layout to a UserInfo and an AccountActivity. Each setter stores its
 * value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the lock, then writes the avatar, name text, username text and visibilities
 * into the views. The four click listeners all go through _internalCallbackOnClick, which switches
 * on the source number given at construction and calls a method on whichever activity is set at
 * click time. Bit 0x1 marks the activity, 0x2 the user info, and 0x4 a full invalidation that also
 * attaches the listeners.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.ui.window.account.AccountActivity;

import com.lorbenia.mqds.ui.adapter.CommonBindings;
import qi.android.library.app.info.UserInfo;

public class ActivityAccountBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the sign view is looked up by resource id, into slot 8 of the bindings array; the
        // other views are found through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sign, 8);
    }

    @NonNull
    public final ImageView faceImage;
    @NonNull
    public final View sign;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView usernameText;
    @Nullable
    private final View.OnClickListener nicknameClickListener;
    @Nullable
    private final View.OnClickListener usernameClickListener;
    @Nullable
    private final View.OnClickListener mboundView4ButtonaLogin;
    @Nullable
    private final View.OnClickListener topClickListener;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4, so
     * hasPendingBindings reports true from the start.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout layoutContainer;
    @NonNull
    private final RelativeLayout topLayout;
    @NonNull
    private final TextView nicknameText;
    @NonNull
    private final TextView unameText;
    @NonNull
    private final Button loginButton;
    @Nullable
    private UserInfo userInfo;
    @Nullable
    private AccountActivity activity;

    public ActivityAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the 9 views into an array indexed by binding slot; each cast below relies on
        // its slot holding that view type in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.faceImage = (ImageView) bindings[2];
        this.faceImage.setTag(null);
        this.layoutContainer = (LinearLayout) bindings[0];
        this.layoutContainer.setTag(null);
        this.topLayout = (RelativeLayout) bindings[1];
        this.topLayout.setTag(null);
        this.nicknameText = (TextView) bindings[5];
        this.nicknameText.setTag(null);
        this.unameText = (TextView) bindings[6];
        this.unameText.setTag(null);
        this.loginButton = (Button) bindings[7];
        this.loginButton.setTag(null);
        // Unlike the tagged views around it, sign was found by id, so its tag is left alone.
        this.sign = (View) bindings[8];
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.usernameText = (TextView) bindings[4];
        this.usernameText.setTag(null);
        setRootTag(root);
        // listeners
        nicknameClickListener = new OnClickListener(this, 3);
        // Each listener carries the source number that _internalCallbackOnClick switches on:
        // executeBindings puts 1 on topLayout, 2 on nicknameText, 3 on unameText and 4 on
        // loginButton.
        usernameClickListener = new OnClickListener(this, 2);
        mboundView4ButtonaLogin = new OnClickListener(this, 4);
        topClickListener = new OnClickListener(this, 1);
        // Sets bit 0x4 so that the first executeBindings fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @NonNull
    public static ActivityAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not this layout's, throwing before any view is mapped.
        if (!"layout/activity_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAccountBinding(bindingComponent, view);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The activity is read when the click happens, not when binding, so a later setActivity
        // applies to clicks without a rebind. With no activity set, every click does nothing, and
        // an unknown source number matches no case.
        switch (sourceId) {
            case 1: {
                final AccountActivity activity = this.activity;
                // activity != null
                final boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.openPersonal();
                }
                break;
            }
            case 2: {
                final AccountActivity activity = this.activity;
                // activity != null
                final boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.openAddress();
                }
                break;
            }
            case 3: {
                final AccountActivity activity = this.activity;
                // activity != null
                final boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.openSettings();
                }
                break;
            }
            case 4: {
                final AccountActivity activity = this.activity;
                // activity != null
                final boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.showLogoutDialog();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 9 goes to setActivity and 18 to setUserInfo; any other id returns false, so
        // the caller learns that the variable was not taken.
        boolean variableSet = true;
        if (9 == variableId) {
            setActivity((AccountActivity) variable);
        } else if (18 == variableId) {
            setUserInfo((UserInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable AccountActivity activity) {
        this.activity = activity;
        // The update is locked because executeBindings reads and clears mDirtyFlags under the same
        // lock.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setUserInfo(@Nullable UserInfo userInfo) {
        this.userInfo = userInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter running during binding
        // leaves a fresh bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountActivity activity = this.activity;
        UserInfo userInfo = this.userInfo;
        int userInfoUnameLength = 0;
        int userInfoNicknameLength = 0;
        java.lang.String stringFormatUnameText = null;
        java.lang.String userInfoNickname = null;
        java.lang.String userInfoFace = null;
        java.lang.String userInfoUname = null;
        int userInfoMemberId = 0;
        boolean userInfoMemberId0 = false;
        boolean userInfoUnameLength0 = false;
        boolean userInfoNicknameLength0 = false;
        int loginButtonVisibility = 0;
        int usernameTextVisibility = 0;
        java.lang.String nameTextResourcesGetStringN = null;

        // Mask 0x6 matches a new user info or a full invalidation. A change to the activity alone
        // (0x1) updates no view here, because clicks read the activity directly.
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null userInfo every field keeps its default: null strings and memberId 0.
            if (userInfo != null) {
                // read userInfo.uname
                userInfoUname = userInfo.getUname();
                // read userInfo.face
                userInfoFace = userInfo.getFace();
                // read userInfo.nickname
                userInfoNickname = userInfo.getNickname();
                // read userInfo.memberId
                userInfoMemberId = userInfo.getMemberId();
            }

            // read userInfo.uname.length()
            if (userInfoUname != null) {
                userInfoUnameLength = userInfoUname.length();
            }

            // read String.format(@string/username, userInfo.uname)
            stringFormatUnameText = java.lang.String.format(this.usernameText.getResources().getString(R.string.username), userInfoUname);
            // read userInfo.memberId > 0
            userInfoMemberId0 = (userInfoMemberId) > (0);
            if ((dirtyFlags & 0x6L) != 0) {
                if (userInfoMemberId0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // read userInfo.nickname.length()
            if (userInfoNickname != null) {
                userInfoNicknameLength = userInfoNickname.length();
            }
            // read userInfo.uname.length() > 0
            userInfoUnameLength0 = (userInfoUnameLength) > (0);
            // read userInfo.memberId > 0 ? View.VISIBLE : View.GONE
            loginButtonVisibility = userInfoMemberId0 ? android.view.View.VISIBLE : android.view.View.GONE;
            // read userInfo.nickname.length() > 0
            userInfoNicknameLength0 = (userInfoNicknameLength) > (0);
            if ((dirtyFlags & 0x6L) != 0) {
                if (userInfoUnameLength0) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (userInfoNicknameLength0) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // read userInfo.uname.length() > 0 ? View.VISIBLE : View.GONE
            usernameTextVisibility = userInfoUnameLength0 ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // read userInfo.nickname.length() > 0 ? userInfo.nickname : @string/app_name
            nameTextResourcesGetStringN = userInfoNicknameLength0 ? userInfoNickname : nameText.getResources().getString(R.string.app_name);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The face value is passed on unchanged, including null when no user info is set.
            CommonBindings.loadRoundImage(this.faceImage, userInfoFace);
            this.loginButton.setVisibility(loginButtonVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameTextResourcesGetStringN);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.usernameText, stringFormatUnameText);
            this.usernameText.setVisibility(usernameTextVisibility);
        }
        // Listeners are attached only on a 0x4 pass, so once per invalidateAll; a later
        // user-info-only rebind leaves them in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.topLayout.setOnClickListener(topClickListener);
            this.nicknameText.setOnClickListener(usernameClickListener);
            this.unameText.setOnClickListener(nicknameClickListener);
            this.loginButton.setOnClickListener(mboundView4ButtonaLogin);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops other pending bits. 0x4 still passes the 0x6
            // check, so every view is refreshed from the current fields.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        switch (localFieldId) {
            default:
                break;
        }
        return false;
    }
}
