/*
 * Binds the SMS-code step of password recovery to a ForgotPassSmsCodeActivity and routes its two
 * buttons to sendSmsCode and verifyCode. The constructor maps the buttons, the code field, the
 * phone tip and the root, creates listeners with ids 1 and 2, and calls invalidateAll.
 * executeBindings then gives btnResend listener 1 and btnNext listener 2. A click enters
 * _internalCallbackOnClick with that id and calls the activity held at that moment, doing nothing
 * if none is set.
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
import com.lorbenia.mqds.ui.window.password.forgot.code.ForgotPassSmsCodeActivity;

public class ForgotPassSmsCodeActivityBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The code field and the phone tip go into slots 3 and 4 by id. Slots 0 to 2 (the root,
        // btnNext and btnResend) come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_code, 3);
        sViewsWithIds.put(R.id.tv_phone_tip, 4);
    }

    // views
    @NonNull
    public final Button btnResend;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final EditText etCode;
    @NonNull
    private final android.support.constraint.ConstraintLayout layoutRoot;
    @NonNull
    public final TextView tvPhoneTip;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    // variables
    @Nullable
    private ForgotPassSmsCodeActivity activity;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ForgotPassSmsCodeActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots, 0 to 4, one for each mapped view.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnResend = (Button) bindings[2];
        this.btnResend.setTag(null);
        this.btnNext = (Button) bindings[1];
        this.btnNext.setTag(null);
        this.etCode = (EditText) bindings[3];
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvPhoneTip = (TextView) bindings[4];
        setRootTag(root);
        // listeners
        clickListener2 = new OnClickListener(this, 2);
        clickListener1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setActivity((ForgotPassSmsCodeActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable ForgotPassSmsCodeActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Only 0x1 is raised, so no listener is re-attached. The existing listeners read the
            // new activity on their next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @NonNull
    public static ForgotPassSmsCodeActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that was not inflated from this layout before the constructor casts its
        // children.
        if (!"layout/activity_forgot_pass_sms_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ForgotPassSmsCodeActivityBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every flag with 0x2, the one bit executeBindings acts on.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing happen together under the lock, so a flag set by another thread
            // during the pass survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // Swapping clickListener1 and clickListener2 here would swap what the two buttons do,
            // because the callback switches on the listener id.
            this.btnResend.setOnClickListener(clickListener1);
            this.btnNext.setOnClickListener(clickListener2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View clickedView) {
        boolean activityNotNull;
        // sourceId follows the listener attached in executeBindings: 2 is btnNext, 1 is btnResend.
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                // activity
                ForgotPassSmsCodeActivity view = this.activity;
                    // activity != null
                    activityNotNull = view != null;
                if (activityNotNull) {
                    view.verifyCode();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // activity
                ForgotPassSmsCodeActivity activity = this.activity;
                    // activity != null
                    activityNotNull = activity != null;
                if (activityNotNull) {
                    activity.sendSmsCode();
                }
                break;
            }
        }
    }

}
