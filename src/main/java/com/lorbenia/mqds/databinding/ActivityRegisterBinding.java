/*
 * Binds the registration screen's layout and forwards clicks on five views to a RegisterActivity:
 * send an SMS code, register, open the agreement, open the privacy policy, and close the screen
 * from the login text. The phone, password, reconfirm, SMS code, tip and licence checkbox views
 * are exposed as fields for the activity to read and fill. setActivity stores the target and
 * schedules a rebind. executeBindings attaches the five listeners only on a full invalidation, and
 * each click reads the activity at that moment.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.ui.window.register.RegisterActivity;

/**
 * 注册
 */
public class ActivityRegisterBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 11 are found by view ID. Slots 0 to 5 are the root and the five clickable views,
     * found by binding tag, for 12 slots in total.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_phone, 6);
        sViewsWithIds.put(R.id.et_password, 7);
        sViewsWithIds.put(R.id.et_password_reconfirm, 8);
        sViewsWithIds.put(R.id.et_sms_code, 9);
        sViewsWithIds.put(R.id.tv_tip, 10);
        sViewsWithIds.put(R.id.cb_license, 11);
    }

    @NonNull
    public final Button btnSmsCode;
    @NonNull
    public final Button btnRegister;
    @NonNull
    public final CheckBox cbLicense;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPasswordReconfirm;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etSmsCode;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final TextView tvPolicy;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvTip;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Source IDs are 2 for the SMS code, 5 for the agreement, 3 for login, 1 for register and 4
     * for the policy. _internalCallbackOnClick switches on these numbers, so changing one here
     * means changing its case too.
     */
    @Nullable
    private final View.OnClickListener smsCodeClickListener;
    @Nullable
    private final View.OnClickListener agreementClickListener;
    @Nullable
    private final View.OnClickListener loginClickListener;
    @Nullable
    private final View.OnClickListener registerClickListener;
    @Nullable
    private final View.OnClickListener policyClickListener;
    @Nullable
    private RegisterActivity activity;

    /**
     * Bit 0x1 marks a new activity and bit 0x2 a full invalidation. The initial -1 keeps the
     * binding pending until invalidateAll.
     */
    private long dirtyFlags = -1;

    public ActivityRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnSmsCode = (android.widget.Button) bindings[2];
        this.btnSmsCode.setTag(null);
        this.btnRegister = (android.widget.Button) bindings[1];
        this.btnRegister.setTag(null);
        this.cbLicense = (android.widget.CheckBox) bindings[11];
        this.etPassword = (android.widget.EditText) bindings[7];
        this.etPasswordReconfirm = (android.widget.EditText) bindings[8];
        this.etPhone = (android.widget.EditText) bindings[6];
        this.etSmsCode = (android.widget.EditText) bindings[9];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAgreement = (android.widget.TextView) bindings[5];
        this.tvAgreement.setTag(null);
        this.tvPolicy = (android.widget.TextView) bindings[4];
        this.tvPolicy.setTag(null);
        this.tvLogin = (android.widget.TextView) bindings[3];
        this.tvLogin.setTag(null);
        this.tvTip = (android.widget.TextView) bindings[10];
        setRootTag(root);
        // listeners
        smsCodeClickListener = new OnClickListener(this, 2);
        agreementClickListener = new OnClickListener(this, 5);
        loginClickListener = new OnClickListener(this, 3);
        registerClickListener = new OnClickListener(this, 1);
        policyClickListener = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x2, the only bit executeBindings acts on.
            dirtyFlags = 0x2L;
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
        // 9 is the activity's variable ID. Any other ID returns false so the caller knows it was
        // not taken.
        if (9 == variableId) {
            setActivity((RegisterActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1, which executeBindings does not test. The listeners already attached reach the
     * new activity because each click reads the field.
     */
    public void setActivity(@Nullable RegisterActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
        com.lorbenia.mqds.ui.window.register.RegisterActivity activity = this.activity;
        // Example: flags 0x2 after invalidateAll attach all five listeners; flags 0x1 from
        // setActivity alone give 0x1 & 0x2 = 0 and attach none.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnSmsCode.setOnClickListener(smsCodeClickListener);
            this.btnRegister.setOnClickListener(registerClickListener);
            this.tvAgreement.setOnClickListener(agreementClickListener);
            this.tvPolicy.setOnClickListener(policyClickListener);
            this.tvLogin.setOnClickListener(loginClickListener);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean activityJavaLangObjectNull = false;
        switch(sourceId) {
            case 2: {
                com.lorbenia.mqds.ui.window.register.RegisterActivity activity = this.activity;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.sendSmsCode();
                }
                break;
            }
            case 5: {
                com.lorbenia.mqds.ui.window.register.RegisterActivity activity = this.activity;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.openProtocol();
                }
                break;
            }
            case 3: {
                com.lorbenia.mqds.ui.window.register.RegisterActivity activity = this.activity;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.closeActivity();
                }
                break;
            }
            case 1: {
                com.lorbenia.mqds.ui.window.register.RegisterActivity activity = this.activity;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.submitRegister();
                }
                break;
            }
            case 4: {
                com.lorbenia.mqds.ui.window.register.RegisterActivity activity = this.activity;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.openPrivacyProtocol();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; any other tag, null included, throws.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
}
