/*
 * Maps the hello screen's view pager, go-home button and root and exposes them as fields, with no
 * variables or bound expressions. Construction finds the views, clears the root's binding tag and
 * calls invalidateAll. The rebind that follows only clears the dirty flag.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.lorbenia.mqds.R;

public class HelloActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The pager and the button are both found by id, in slots 1 and 2. Only the root in slot 0
        // comes from its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hello_vpager, 1);
        sViewsWithIds.put(R.id.btn_hello_go_home, 2);
    }

    // views
    @NonNull
    public final Button btnHelloGoHome;
    @NonNull
    public final ViewPager helloVpager;
    @NonNull
    private final android.widget.FrameLayout layoutRoot;
    // dirty flag
    private long mDirtyFlags = -1L;

    public HelloActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots, 0 to 2, one for each mapped view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnHelloGoHome = (Button) bindings[2];
        this.helloVpager = (ViewPager) bindings[1];
        this.layoutRoot = (FrameLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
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
        // Nothing is stored for any id, and the method returns true whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    @NonNull
    public static HelloActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view carrying any other tag throws here, before the constructor casts its children.
        if (!"layout/activity_hello_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HelloActivityBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, because executeBindings has nothing to apply.
            mDirtyFlags = 0x1L;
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
        // Clearing the flags is the whole pass. After it, hasPendingBindings returns false until
        // the next invalidateAll.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
