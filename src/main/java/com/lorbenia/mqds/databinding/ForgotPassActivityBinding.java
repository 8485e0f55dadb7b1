/*
 * Binds the set-new-password screen to a ForgotPassActivity and wires its single button to the
 * activity's submitPassword. The constructor maps the two password fields, the root and the
 * button, creates one listener with id 1 and calls invalidateAll. The executeBindings pass that
 * follows attaches that listener to the button. The activity may be set at any time, because the
 * click handler reads it only when the button is pressed.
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

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.ui.window.password.forgot.ForgotPassActivity;

public class ForgotPassActivityBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the two password fields are found by id. The root in slot 0 and the button in slot
        // 1 come from binding tags, and those tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_password, 2);
        sViewsWithIds.put(R.id.et_password_reconfirm, 3);
    }

    // views
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPasswordReconfirm;
    @NonNull
    private final android.support.constraint.ConstraintLayout layoutRoot;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // variables
    @Nullable
    private ForgotPassActivity activity;
    @NonNull
    private final android.widget.Button btnSubmit;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ForgotPassActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, the button at 1 and the two fields at 2 and 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etPassword = (EditText) bindings[2];
        this.etPasswordReconfirm = (EditText) bindings[3];
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.btnSubmit = (Button) bindings[1];
        this.btnSubmit.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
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
            setActivity((ForgotPassActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable ForgotPassActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // executeBindings checks only 0x2, so this bit causes no view work. The listener that
            // is already bound picks up the new activity on its next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @NonNull
    public static ForgotPassActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag mismatch throws before construction, so a view inflated from a different layout
        // never reaches the casts in the constructor.
        if (!"layout/activity_forgot_pass_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ForgotPassActivityBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x2, which drops a pending 0x1. This is harmless because
            // 0x1 has no work attached.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Runs only after invalidateAll; a plain setActivity leaves the existing listener in
        // place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnSubmit.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View clickedView) {
        // sourceId is never checked. Any callback runs submitPassword when an activity is set and
        // does nothing otherwise.
        boolean activityNotNull;
        // localize variables for thread safety
        // activity
        ForgotPassActivity activity = this.activity;
            // activity != null
            activityNotNull = activity != null;
        if (activityNotNull) {
            activity.submitPassword();
        }
    }

}
