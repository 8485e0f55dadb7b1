/*
 * Binds the phone-entry screen to a ForgotPassBeforeActivity, so that a click on the submit button
 * reaches the activity's checkPhone. Construction maps the button, the phone field and the root,
 * builds one listener and marks the binding fully dirty, so the first executeBindings attaches the
 * listener. Later activity changes only set bit 0x1, which executeBindings ignores, because the
 * listener fetches the current activity at click time.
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
import com.lorbenia.mqds.ui.window.password.forgot.before.ForgotPassBeforeActivity;

public class ForgotPassBeforeActivityBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the phone field is looked up by id, into slot 2. Slots 0 and 1 hold the root and
        // the button, which are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 2);
    }

    // views
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText etPhone;
    @NonNull
    private final ConstraintLayout layoutRoot;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // variables
    @Nullable
    private ForgotPassBeforeActivity activity;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ForgotPassBeforeActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots, 0 to 2, one for each mapped view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnSubmit = (Button) bindings[1];
        // Clears the tag that mapBindings used to find the button.
        this.btnSubmit.setTag(null);
        this.etPhone = (EditText) bindings[2];
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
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
        // Any id other than 9 returns false and stores nothing.
        if (9 == variableId) {
            setActivity((ForgotPassBeforeActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable ForgotPassBeforeActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @NonNull
    public static ForgotPassBeforeActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check guards the casts in the constructor: a root from any other layout throws a
        // RuntimeException here.
        if (!"layout/activity_forgot_pass_before_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ForgotPassBeforeActivityBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit executeBindings acts on, so this forces the listener to be
            // attached again.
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

        if ((dirtyFlags & 0x2L) != 0) {
            // Attached only when bit 0x2 is set, which happens through invalidateAll.
            this.btnSubmit.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View clickedView) {
        boolean activityNotNull;
        // localize variables for thread safety
        // activity
        ForgotPassBeforeActivity activity = this.activity;
            // activity != null
            activityNotNull = activity != null;
        // With no activity set, a click is silently ignored.
        if (activityNotNull) {
            activity.checkPhone();
        }
    }

}
