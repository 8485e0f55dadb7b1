/*
 * Binds the personal info screen's layout to a UserInfo and a PersonalActivity. The username and
 * nickname fields and the avatar image are filled from the UserInfo whenever it is set or the
 * binding is fully invalidated; the avatar is loaded through CommonBindings.loadRoundImage. Three
 * click listeners, made once in the constructor, are attached on full invalidation and forward to
 * the activity held at click time. Every bound view is found by binding tag, so no ID table is
 * used.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbenia.mqds.ui.adapter.CommonBindings;
import com.lorbenia.mqds.ui.window.personal.PersonalActivity;

import qi.android.library.app.info.UserInfo;

/**
 * 个人信息
 */
public class ActivityPersonalBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all seven views (slots 0 to 6) are found by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final EditText etUsername;
    @NonNull
    public final EditText etNickname;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvLogout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout layoutAvatar;

    /**
     * Set through variable ID 18 and tracked by dirty bit 0x2.
     */
    @Nullable
    private UserInfo userInfo;
    /**
     * Set through variable ID 9 and tracked by dirty bit 0x1. It is read only when a click
     * arrives.
     */
    @Nullable
    private PersonalActivity activity;

    /**
     * These listeners carry source IDs 1, 2 and 3, which _internalCallbackOnClick switches on.
     */
    @Nullable
    private final View.OnClickListener avatarClickListener;
    @Nullable
    private final View.OnClickListener logoutClickListener;
    @Nullable
    private final View.OnClickListener saveClickListener;

    /**
     * Bit 0x1 marks a new activity, 0x2 a new UserInfo and 0x4 a full invalidation. The initial -1
     * keeps the binding pending until invalidateAll.
     */
    private long dirtyFlags = -1;

    public ActivityPersonalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etUsername = (android.widget.EditText) bindings[3];
        this.etUsername.setTag(null);
        this.etNickname = (android.widget.EditText) bindings[4];
        this.etNickname.setTag(null);
        this.ivAvatar = (android.widget.ImageView) bindings[2];
        this.ivAvatar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutAvatar = (android.widget.LinearLayout) bindings[1];
        this.layoutAvatar.setTag(null);
        this.tvSave = (android.widget.TextView) bindings[6];
        this.tvSave.setTag(null);
        this.tvLogout = (android.widget.TextView) bindings[5];
        this.tvLogout.setTag(null);
        setRootTag(root);
        // listeners
        avatarClickListener = new OnClickListener(this, 1);
        logoutClickListener = new OnClickListener(this, 2);
        saveClickListener = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x4, which falls in both masks tested by executeBindings,
            // so the texts, the avatar and the listeners are all applied.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 selects the activity and 18 the user info. Any other ID returns false.
        if (9 == variableId) {
            setActivity((PersonalActivity) variable);
        }
        else if (18 == variableId) {
            setUserInfo((UserInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 lies in neither mask executeBindings tests, so a new activity updates no view.
     * Clicks pick it up through the field.
     */
    public void setActivity(@Nullable PersonalActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which falls in the 0x6 mask, so the next pass refills the two text fields and
     * the avatar.
     */
    public void setUserInfo(@Nullable UserInfo UserInfo) {
        this.userInfo = UserInfo;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String userInfoNickname = null;
        com.lorbenia.mqds.ui.window.personal.PersonalActivity activity = this.activity;
        java.lang.String userInfoFace = null;
        qi.android.library.app.info.UserInfo userInfo = this.userInfo;

        java.lang.String userInfoUname = null;

        // 0x6 covers a new UserInfo (0x2) and a full invalidation (0x4). Example: flags 0x2 give
        // 0x2 & 0x6 = 0x2, so the fields refresh; flags 0x1 give 0, and they keep their contents.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null UserInfo the three values stay null, and those nulls are still passed to
            // the views below.
            if (userInfo != null) {
                userInfoNickname = userInfo.getNickname();
                userInfoFace = userInfo.getFace();
                userInfoUname = userInfo.getUname();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.etUsername, userInfoUname);
            TextViewBindingAdapter.setText(this.etNickname, userInfoNickname);
            CommonBindings.loadRoundImage(this.ivAvatar, userInfoFace);
        }
        // Listeners are attached only on a full invalidation, which the constructor triggers once.
        // A new UserInfo alone (flags 0x2) skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.layoutAvatar.setOnClickListener(avatarClickListener);
            this.tvSave.setOnClickListener(saveClickListener);
            this.tvLogout.setOnClickListener(logoutClickListener);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the activity into a local and does nothing when it is null. An unknown
        // sourceId matches no case.
        switch(sourceId) {
            case 2: {
                com.lorbenia.mqds.ui.window.personal.PersonalActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.pickSex();
                }
                break;
            }
            case 1: {
                com.lorbenia.mqds.ui.window.personal.PersonalActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.pickAvatar();
                }
                break;
            }
            case 3: {
                com.lorbenia.mqds.ui.window.personal.PersonalActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.pickBirthday();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityPersonalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; any other tag, null included, throws.
        if (!"layout/activity_personal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPersonalBinding(bindingComponent, view);
    }
}
