/*
 * Binds the login layout and routes four clickable views to LoginActivity methods. The constructor
 * pulls seven views out of the tree, creates four click callbacks numbered 1 to 4 that all report
 * to _internalCallbackOnClick, and requests a full pass. executeBindings attaches those callbacks
 * only when bit 0x2 is dirty, which only invalidateAll sets. setActivity sets only bit 0x1, so
 * swapping the activity does not re-attach listeners; each click looks up the current activity
 * when it happens. A click before setActivity, or after it is given null, does nothing.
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
import android.widget.EditText;
import android.widget.TextView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.ui.window.login.LoginActivity;

public class ActivityLoginBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * The four mCallback fields are listeners whose number is the sourceId passed to
     * _internalCallbackOnClick: 1 is the login button, 2 register, 3 agreement, 4 forgot password.
     */
    @Nullable
    private final View.OnClickListener mCallback2;

    @NonNull
    public final Button btnLogin;

    @Nullable
    private final View.OnClickListener mCallback4;

    @Nullable
    private final View.OnClickListener mCallback3;

    @Nullable
    private final View.OnClickListener mCallback1;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPhone;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Read at click time rather than captured by the callbacks, so a replacement takes effect on
     * the next click without a rebind.
     */
    @Nullable
    private LoginActivity activity;

    @NonNull
    private final TextView tvRegister;

    @NonNull
    private final TextView tvAgreement;

    @NonNull
    public final TextView tvForgotPassword;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two edit texts are found by id, at slots 5 and 6. Slots 1 to 4 hold the tagged
        // clickable views whose tags the constructor clears.
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.et_password, 6);
    }

    /**
     * Starts all ones. Bit 0x1 means the activity changed and bit 0x2 means a full invalidate.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object mVariable) {
        boolean variableSet = true;
        // Accepts only variable id 9, cast to LoginActivity, and throws ClassCastException for any
        // other type. Any other id returns false so the caller knows the value was not taken.
        if (9 == variableId) {
            setActivity((LoginActivity) mVariable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Size 7 covers slot 0 for the root plus slots 1 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnLogin = (Button) bindings[1];
        this.btnLogin.setTag(null);
        this.etPassword = (EditText) bindings[6];
        this.etPhone = (EditText) bindings[5];

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvRegister = (TextView) bindings[2];
        this.tvRegister.setTag(null);
        this.tvAgreement = (TextView) bindings[3];
        this.tvAgreement.setTag(null);
        this.tvForgotPassword = (TextView) bindings[4];
        this.tvForgotPassword.setTag(null);

        setRootTag(root);
        // The callbacks are built before invalidateAll so the first binding pass has listeners to
        // attach. The number given to each is the sourceId it reports.
        mCallback2 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2, the bit executeBindings checks before attaching listeners.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginActivity activity = this.activity;
        // Example: after construction the flags are 2, and 2 & 2 is nonzero, so all four listeners
        // are set. After a later setActivity the flags are 1, and 1 & 2 is 0, so nothing is
        // reassigned.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnLogin.setOnClickListener(mCallback1);
            this.tvRegister.setOnClickListener(mCallback2);
            this.tvAgreement.setOnClickListener(mCallback3);
            this.tvForgotPassword.setOnClickListener(mCallback4);
        }
    }

    public void setActivity(@Nullable LoginActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 0x1 only schedules a pass. That pass does no listener work.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change listeners that variable 9 changed before the rebind is
        // requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case re-reads the activity field and skips the call when it is null. Unknown source
        // ids fall to default and are ignored.
        switch (sourceId) {
            case 1:
            {
                LoginActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.login();
                }
                break;
            }
            case 2:
            {
                LoginActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.openRegister();
                }
                break;
            }
            case 3:
            {
                LoginActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.openUserProtocol();
                }
                break;
            }
            case 4:
            {
                LoginActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.openForgotPassword();
                }
                break;
            }
            default:
                break;
        }
    }
}
